/*
 * Abstract binding type for the card-scan layout that exposes three text views and one image view
 * as public final fields, assigned once from the constructor arguments after ViewDataBinding's own
 * constructor has run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardScanBase extends ViewDataBinding {
    /**
     * The views are stored exactly as passed, with no null checks.
     */
    public CardScanBase(Object _bindingComponent, View _root, int _localFieldCount, TextView cardTitleText, TextView toGetPicText, TextView startScanText, ImageView startScanImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTitleText = cardTitleText;
        this.toGetPicText = toGetPicText;
        this.startScanText = startScanText;
        this.startScanImage = startScanImage;
    }

    public static final int DEFAULT_VALUE = 0;
    public final TextView cardTitleText;
    public final TextView toGetPicText;
    public final TextView startScanText;
    public final ImageView startScanImage;

}

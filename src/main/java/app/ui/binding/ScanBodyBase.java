/*
 * Abstract binding type for a body-scan layout that keeps two ImageViews and a TextView as public
 * final fields, set once after the ViewDataBinding constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScanBodyBase extends ViewDataBinding {
    /**
     * The views are stored as passed, with no null checks.
     */
    public ScanBodyBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView bodyImage, ImageView bodyBackImage, TextView bodyScanText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyImage = bodyImage;
        this.bodyBackImage = bodyBackImage;
        this.bodyScanText = bodyScanText;
    }

    public static final int DEFAULT_VALUE = 0;
    public final ImageView bodyImage;
    public final ImageView bodyBackImage;
    public final TextView bodyScanText;

}

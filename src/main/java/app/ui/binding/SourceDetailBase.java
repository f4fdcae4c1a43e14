/*
 * Abstract binding type for a source-detail layout that keeps a back image, a top image, a title,
 * a save-location text and two style texts as public final fields, set once from the constructor
 * after ViewDataBinding is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SourceDetailBase extends ViewDataBinding {
    /**
     * Java requires super first; each final field can only be assigned here and is kept as passed,
     * without null checks.
     */
    public SourceDetailBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, TextView style3Text, TextView style4Text, TextView sourceTitleText, TextView saveLocationText, TextView style1Text, TextView style2Text, ImageView topPicImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.sourceTitleText = sourceTitleText;
        this.saveLocationText = saveLocationText;
        this.style1Text = style1Text;
        this.style2Text = style2Text;
        this.topPicImage = topPicImage;
    }

    public static final int DEFAULT_VALUE = 0;
    public final ImageView backImage;
    public final TextView sourceTitleText;
    public final TextView saveLocationText;
    public final TextView style1Text;
    public final TextView style2Text;
    public final ImageView topPicImage;

}

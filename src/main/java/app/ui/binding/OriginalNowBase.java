/*
 * Abstract binding type for a two-image layout that keeps both ImageViews as public final fields,
 * set once from the constructor after the ViewDataBinding superclass is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class OriginalNowBase extends ViewDataBinding {
    public OriginalNowBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView originalPic, ImageView nowPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.originalPic = originalPic;
        this.nowPic = nowPic;
    }

    public static final int DEFAULT_VALUE = 0;
    public final ImageView originalPic;
    public final ImageView nowPic;

}

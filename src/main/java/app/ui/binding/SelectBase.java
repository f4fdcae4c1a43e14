/*
 * Abstract binding type for a source-selection layout that keeps an image button and two text
 * views as public final fields, set once after ViewDataBinding's constructor runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SelectBase extends ViewDataBinding {
    /**
     * Super must run first; each stored final field is then assigned once from its matching
     * argument.
     */
    public SelectBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView selectImgButton, TextView selectVideoButton, TextView sourceTitleText, FrameLayout sourceContentLayout, TextView selectTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectImgButton = selectImgButton;
        this.selectVideoButton = selectVideoButton;
        this.sourceTitleText = sourceTitleText;
    }

    public static final int DEFAULT_VALUE = 0;
    public final ImageView selectImgButton;
    public final TextView selectVideoButton;
    public final TextView sourceTitleText;

}

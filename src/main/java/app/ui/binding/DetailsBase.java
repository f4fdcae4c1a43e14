/*
 * Abstract binding type for a details layout that exposes an image, two linear layouts, an icon, a
 * text view and a RecyclerView as public final fields, set once from the constructor after the
 * ViewDataBinding superclass is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailsBase extends ViewDataBinding {
    public DetailsBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView detailsImage, LinearLayout fileInfoLayout, LinearLayout bottomLayout, ImageView detailsIcon1, ImageView detailsIcon2, ImageView detailsIcon, TextView fileInfoText, TextView sourceTitleText, RecyclerView watermarkList) {
        // Java requires the super call first; the final fields can only be assigned in this
        // constructor and are stored as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsImage = detailsImage;
        this.fileInfoLayout = fileInfoLayout;
        this.bottomLayout = bottomLayout;
        this.detailsIcon = detailsIcon;
        this.fileInfoText = fileInfoText;
        this.watermarkList = watermarkList;
    }

    public static final int DEFAULT_VALUE = 0;
    public final ImageView detailsImage;
    public final LinearLayout fileInfoLayout;
    public final LinearLayout bottomLayout;
    public final ImageView detailsIcon;
    public final TextView fileInfoText;
    public final RecyclerView watermarkList;

}

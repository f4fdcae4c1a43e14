/*
 * Abstract binding type for a source-list layout that keeps the empty-state layout, the
 * RecyclerView, three selection texts and the delete and recover layouts as public final fields,
 * set once from the constructor after the ViewDataBinding superclass is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SourceListBase extends ViewDataBinding {
    /**
     * The super call must come first; each stored final field is then assigned exactly once from
     * its argument, as given and without null checks.
     */
    public SourceListBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout empty_layout, LinearLayout emptyLayout, ImageView bottomDeleteIcon, ImageView bottomRecoverIcon, RecyclerView imageSourceList, TextView premissBottomLayout, TextView selectAllText, TextView selectCancelText, TextView selectNumText, LinearLayout deleteLayout, LinearLayout recoverLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.imageSourceList = imageSourceList;
        this.selectNumText = selectNumText;
        this.selectAllText = selectAllText;
        this.selectCancelText = selectCancelText;
        this.deleteLayout = deleteLayout;
        this.recoverLayout = recoverLayout;
    }

    public static final int DEFAULT_VALUE = 0;
    public final LinearLayout emptyLayout;
    public final RecyclerView imageSourceList;
    public final TextView selectNumText;
    public final TextView selectAllText;
    public final TextView selectCancelText;
    public final LinearLayout deleteLayout;
    public final LinearLayout recoverLayout;

}

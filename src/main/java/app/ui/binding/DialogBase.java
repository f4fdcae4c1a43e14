/*
 * Abstract binding type for a dialog layout that keeps only its message LinearLayout as a public
 * final field, set once after the ViewDataBinding constructor has run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBase extends ViewDataBinding {
    public DialogBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout ext_dialog_ad_view, LinearLayout messageLayout, LinearLayout lineLayout, TextView text_delete, TextView text_save, TextView txtMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored as given; DialogImpl clears this view's tag right after the super call.
        this.messageLayout = messageLayout;
    }

    public final LinearLayout messageLayout;

}

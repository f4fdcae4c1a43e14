/*
 * Abstract binding type for a score list item that keeps the name and description text views as
 * public final fields, set once after the ViewDataBinding constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemScoreBase extends ViewDataBinding {
    public ItemScoreBase(Object _bindingComponent, View _root, int _localFieldCount, TextView item_score, TextView itemNameText, TextView itemDecText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemNameText = itemNameText;
        this.itemDecText = itemDecText;
    }

    public final TextView itemNameText;
    public final TextView itemDecText;

}

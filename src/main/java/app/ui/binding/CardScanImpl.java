/*
 * Binds the card-scan layout to typed view references found by id; the layout has no data
 * variables. The public constructor maps the root into a five-slot array, and the private one
 * casts slots into CardScanBase's fields and marks a bind as pending. dirtyFlags is the shared
 * state: the constructor and invalidateAll set it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xr.funxingshun.R;

public class CardScanImpl extends CardScanBase {

    /**
     * Static, so every instance shares one map, filled by the static block when the class is
     * initialised.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The field initialiser runs after super and is then overwritten by the constructor, so a
     * built binding only ever holds 0 or 1.
     */
    public long dirtyFlags = -1;

    // layout view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.card_scan_title, 1);
        viewIdMap.put(R.id.to_get_pic, 2);
        viewIdMap.put(R.id.start_scan, 3);
        viewIdMap.put(R.id.return_card_info, 4);
    }

    public CardScanImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the four mapped ids take slots 1 to 4, and slot 0 holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private CardScanImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException; card_scan_title maps to 1, so bindings[1] becomes cardTitleText.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Written under the instance lock that every reader and writer of dirtyFlags also
            // takes.
            dirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule a bind pass; until it runs, hasPendingBindings returns
        // true.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, a bind pass only clears the pending flag.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the whole layout dirty again; executeBindings resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so none is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable field is bound, so no change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

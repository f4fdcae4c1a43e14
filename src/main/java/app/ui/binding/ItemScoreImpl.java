/*
 * Binds a score item layout to typed view references found by id; the layout has no data
 * variables. The public constructor maps the root into a four-slot array, and the private one
 * casts slots into ItemScoreBase's arguments. dirtyFlags is the only mutable state: set at
 * construction and by invalidateAll, cleared by executeBindings, and read by hasPendingBindings,
 * always under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xr.funxingshun.R;

public class ItemScoreImpl extends ItemScoreBase {

    /**
     * Three ids map to slots 1 to 3; the static map is shared by every instance.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    // layout view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.item_score, 1);
        viewIdMap.put(R.id.item_name, 2);
        viewIdMap.put(R.id.item_dec, 3);
    }

    public ItemScoreImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: three mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ItemScoreImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // item_name maps to 2, so bindings[2] becomes itemNameText; a cast that disagrees with the
        // layout's view class throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);

        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Leaves the first bind pending until the scheduled pass runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so a bind pass only clears the flag.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Re-marks the layout dirty; executeBindings clears it again.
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

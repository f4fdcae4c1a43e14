/*
 * Binds a two-image layout to typed view references found by id; the layout has no data variables.
 * The public constructor maps the root into a three-slot array, and the private one casts the two
 * image slots into OriginalNowBase's fields. dirtyFlags, guarded by the instance lock, is set at
 * construction and by invalidateAll, cleared by executeBindings, and read by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xr.funxingshun.R;

public class OriginalNowImpl extends OriginalNowBase {

    /**
     * Shared, static map; only two ids are looked up.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    // layout view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.original_pic, 1);
        viewIdMap.put(R.id.now_pic, 2);
    }

    public OriginalNowImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: original_pic at 1, now_pic at 2, and slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private OriginalNowImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // original_pic maps to 1, so bindings[1] becomes originalPic and bindings[2] becomes
        // nowPic; both must be ImageViews in the layout.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the first bind as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass only resets the flag, since no expressions exist.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flags a full rebind before scheduling it.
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

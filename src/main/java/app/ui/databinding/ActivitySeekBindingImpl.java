/*
 * Finds the seek layout's six id-bearing views and its root with mapBindings, passes them to
 * ActivitySeekBinding's constructor, tags the root with this binding and requests a first pass.
 * Slot 0 is cast to CoordinatorLayout, so the layout root must be one. mDirtyFlags is shared under
 * this object's lock by invalidateAll, which sets it to 0x1, executeBindings, which clears it, and
 * hasPendingBindings, which tests it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xr.funxingshun.R;

public class ActivitySeekBindingImpl extends ActivitySeekBinding {
    /**
     * Assigns the layout's view ids to slots 1 to 6; slot 0 is the root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.seekbar1, 4);
        sViewsWithIds.put(R.id.button1, 5);
        sViewsWithIds.put(R.id.button2, 6);
    }

    public ActivitySeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // Slots are reordered to match the parent's name-ordered parameters; for example, img is
        // slot 3 and seekbar1 is slot 4.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Makes this binding retrievable from its root view through the dataBinding tag key.
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones initial flags with 0x1 and requests the first pass.
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called once the lock is released, so the rebind is scheduled without holding the
        // monitor.
        requestRebind();
    }

    /**
     * @return true if a rebind was requested but not yet processed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Executes the bindings.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // The layout binds nothing, so the pass consists of clearing the flags.
            mDirtyFlags = 0;
        }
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

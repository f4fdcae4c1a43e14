/*
 * Finds the home fragment layout's six id-bearing views and its root with mapBindings, passes them
 * to FragmentHomeBinding's constructor, tags the root view with this binding and requests a first
 * pass. The layout root must be a LinearLayout, because slot 0 is cast to one. The dirty flags
 * shared by invalidateAll, hasPendingBindings and executeBindings are only set and cleared, under
 * this object's lock, because the layout binds no data.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xr.funxingshun.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    /**
     * Gives the home layout's ids slots 1 to 6; slot 0 is the root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_setting, 1);
        sViewsWithIds.put(R.id.scan_top_layout, 2);
        sViewsWithIds.put(R.id.home_item__layout_1, 3);
        sViewsWithIds.put(R.id.home_item__layout_2, 4);
        sViewsWithIds.put(R.id.home_item__layout_3, 5);
        sViewsWithIds.put(R.id.home_item__layout_4, 6);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // The four item layouts come from slots 3 to 6 (ids home_item__layout_1 to
        // home_item__layout_4), and homeSetting comes from slot 1, in the parent's parameter
        // order.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores the binding on its root under the dataBinding key so it can be found from that
        // view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones value the field initializer gave mDirtyFlags with 0x1 and requests
        // the first pass.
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
        // Requested outside the lock, so the monitor is released before the rebind is scheduled.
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
            // No bound expressions exist, so clearing the flags completes the pass.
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

/*
 * Finds the main layout's fourteen id-bearing views plus its root with mapBindings, casts each
 * slot to the type the parent constructor expects, tags the root view with this binding and
 * requests a first pass. The root must be a CoordinatorLayout, because slot 0 is cast to one. As
 * the layout binds no data, invalidateAll sets a single dirty bit, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set; all three take this object's lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xr.funxingshun.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Gives each view id a slot numbered from 1 to 14; slot 0 belongs to the root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.cardview1, 4);
        sViewsWithIds.put(R.id.tp1, 5);
        sViewsWithIds.put(R.id.cardview2, 6);
        sViewsWithIds.put(R.id.tp2, 7);
        sViewsWithIds.put(R.id.seekbar1, 8);
        sViewsWithIds.put(R.id.button1, 9);
        sViewsWithIds.put(R.id.button2, 10);
        sViewsWithIds.put(R.id.txt1, 11);
        sViewsWithIds.put(R.id.txt2, 12);
        sViewsWithIds.put(R.id.fab, 13);
        sViewsWithIds.put(R.id.search_ad_layout, 14);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // Fifteen slots: the root plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // Each cast must match the view in the layout, or construction throws ClassCastException;
        // the order follows the parent's parameters, so button1 is slot 9, rootLayout is slot 2
        // and txt2 is slot 12.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[14]
                , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can be looked up
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer set mDirtyFlags to all ones; afterwards it holds 0x1
        // and a pass has been requested.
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
        // Kept outside the lock so the monitor is not held while the rebind is scheduled.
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
            // No expression depends on the flags, so zeroing them completes the pass.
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

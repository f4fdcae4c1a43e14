/*
 * Binds the menu fragment layout. mapBindings fills a nine-slot array from the id table, and the
 * private constructor casts slots 1 to 8 into the eight TextView fields of FragmentMenuBinding. It
 * then tags the root and marks itself dirty. The dirty flag is the only state: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reports it. With no variables or
 * expressions, binding leaves the views as inflated.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xr.funxingshun.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding {
    /**
     * Slot 0 is the root LinearLayout; the eight row views take slots 1 to 8 in layout order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the slot index read by the constructor's casts, so slot numbers and cast
        // order must stay in step.
        sViewsWithIds.put(R.id.first_item_view, 1);
        sViewsWithIds.put(R.id.first_option_view, 2);
        sViewsWithIds.put(R.id.first_entry_view, 3);
        sViewsWithIds.put(R.id.second_item_view, 4);
        sViewsWithIds.put(R.id.second_option_view, 5);
        sViewsWithIds.put(R.id.second_entry_view, 6);
        sViewsWithIds.put(R.id.third_item_view, 7);
        sViewsWithIds.put(R.id.third_option_view, 8);
    }

    public FragmentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // 9 slots are 1 root plus 8 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // Slot n feeds the nth view argument; for example, bindings[3], found by first_entry_view,
        // becomes firstEntryView. A missing id leaves its slot null, and the matching field is
        // then null.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root so the binding can be found again from its view.
        root.setTag(R.id.dataBinding, this);
        // The field initializer has just set mDirtyFlags to all ones; invalidateAll narrows it to
        // 1 and requests a rebind, and executeBindings then clears it.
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
        requestRebind();
    }

    /**
     * @return true if a rebind was requested but not yet processed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero covers both the all-ones start value and the 1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Executes the bindings; with no expressions it only clears the flag.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

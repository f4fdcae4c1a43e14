/*
 * Binds the tool title bar layout. mapBindings fills a three-slot array, and the private
 * constructor casts slot 1 to the back ImageView and slot 2 to the title TextView for
 * TitleBarToolBinding. It then tags the root and marks itself dirty. As in the other bindings, the
 * dirty flag is set by invalidateAll, cleared by executeBindings and reported by
 * hasPendingBindings. No expressions are bound, so rebinding changes nothing on screen.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.databinding.TitleBarToolBinding;

import com.xr.funxingshun.R;

public class TitleBarToolBindingImpl extends TitleBarToolBinding {
    /**
     * Slot 0 is the root ConstraintLayout; the back image and the title take slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers must match the constructor's casts: slot 1 must be an ImageView and
        // slot 2 a TextView, or construction throws ClassCastException.
        sViewsWithIds.put(R.id.backIv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
    }

    public TitleBarToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // 3 slots are 1 root plus 2 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleBarToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so the binding can be found again from its view.
        root.setTag(R.id.dataBinding, this);
        // mDirtyFlags is all ones after the field initializer; invalidateAll sets it to 1 and
        // requests the first rebind.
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

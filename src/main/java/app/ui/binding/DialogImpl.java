/*
 * Binds the dialog layout to typed view references found by id; the layout has no data variables.
 * The public constructor maps the root into a six-slot array, and the private one casts slots into
 * DialogBase's constructor arguments. dirtyFlags is the shared state, guarded by the instance
 * lock: set at construction and by invalidateAll, cleared by executeBindings, and read by
 * hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xr.funxingshun.R;

public class DialogImpl extends DialogBase {

    /**
     * Five ids fill slots 1 to 5; static, so shared by every instance.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    // layout view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.txt_msg, 1);
        viewIdMap.put(R.id.line_b, 2);
        viewIdMap.put(R.id.text_delete, 3);
        viewIdMap.put(R.id.text_save, 4);
        viewIdMap.put(R.id.ext_dialog_ad_view, 5);
    }

    public DialogImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: five mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private DialogImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, which no id maps to, becomes messageLayout; every other cast must match its
        // view's class in the layout.
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (LinearLayout) bindings[0], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);

        // messageLayout is already assigned by super here, so its tag can be cleared once the view
        // has been located.
        messageLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The bind stays pending, so hasPendingBindings is true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so this only resets the flag.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a bind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind as due before requesting it.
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

/*
 * Binds the body-scan layout to typed view references found by id; the layout has no data
 * variables. The public constructor maps the root into a four-slot array, and the private one
 * casts slots into ScanBodyBase's fields. dirtyFlags is the shared state, guarded by the instance
 * lock: set at construction and by invalidateAll, cleared by executeBindings, and read by
 * hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xr.funxingshun.R;

public class ScanBodyImpl extends ScanBodyBase {

    /**
     * Static, so one map is filled once for all instances.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    // layout view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.body_img, 1);
        viewIdMap.put(R.id.body_back, 2);
        viewIdMap.put(R.id.body_scan_text, 3);
    }

    public ScanBodyImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: three mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ScanBodyImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // body_scan_text maps to 3, so bindings[3] becomes bodyScanText; each cast must match the
        // layout's view class or construction fails.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);

        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root for later lookup.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first bind stays pending until the scheduled pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions, so a pass just resets the flag.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so writes from other threads are seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the layout dirty again before requesting a pass.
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

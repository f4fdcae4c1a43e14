/*
 * Binds the source-selection layout to typed view references found by id; the layout has no data
 * variables. The public constructor maps the root into a six-slot array, and the private one casts
 * slots into SelectBase's constructor arguments. dirtyFlags, always accessed under the instance
 * lock, is set at construction and by invalidateAll, cleared by executeBindings, and read by
 * hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xr.funxingshun.R;

public class SelectImpl extends SelectBase {

    /**
     * Five ids fill slots 1 to 5; the map is static and shared.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    // layout view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.source_title, 1);
        viewIdMap.put(R.id.back_left, 2);
        viewIdMap.put(R.id.select_img_bt, 3);
        viewIdMap.put(R.id.select_video_bt, 4);
        viewIdMap.put(R.id.source_content_layout, 5);
    }

    public SelectImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: five mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private SelectImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // source_content_layout maps to 5, so bindings[5] is cast to FrameLayout; any cast that
        // disagrees with the layout's view class throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (FrameLayout) bindings[5], (TextView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so it can be found from that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Leaves the first bind pending until the scheduled pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass only clears the flag, as nothing is bound.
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
            // Re-marks the whole layout as dirty.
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

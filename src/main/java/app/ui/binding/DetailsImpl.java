/*
 * Binds the details layout to typed view references found by id; the layout has no data variables.
 * The public constructor maps the root into a ten-slot array, and the private one casts slots into
 * DetailsBase's fields. dirtyFlags, always read and written under the instance lock, is set by the
 * constructor and invalidateAll, cleared by executeBindings and checked by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xr.funxingshun.R;

public class DetailsImpl extends DetailsBase {

    /**
     * Nine ids map to slots 1 to 9; the map is static, so all instances share it.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Replaced by 1 in the constructor, so the -1 start is never observed by the other methods.
     */
    public long dirtyFlags = -1;

    // layout view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.source_title, 1);
        viewIdMap.put(R.id.back_left, 2);
        viewIdMap.put(R.id.file_info, 3);
        viewIdMap.put(R.id.details_img, 4);
        viewIdMap.put(R.id.watermark_list, 5);
        viewIdMap.put(R.id.bottom_delete, 6);
        viewIdMap.put(R.id.details_icon_1, 7);
        viewIdMap.put(R.id.bottom_recover, 8);
        viewIdMap.put(R.id.details_icon_2, 9);
    }

    public DetailsImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: nine mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private DetailsImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot's cast must match the layout's view class, or construction fails with
        // ClassCastException; watermark_list maps to 5, so bindings[5] becomes watermarkList.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[8], (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (RecyclerView) bindings[5]);

        ((LinearLayout) bindings[0]).setTag(null);
        // Keeps this binding on the root view so it can be retrieved from it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Leaves the first bind pending before requestRebind schedules it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass just clears the flag.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock so a flag set on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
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

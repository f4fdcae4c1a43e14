/*
 * Binds the source-list layout to typed view references found by id; the layout has no data
 * variables. The public constructor maps the root into a twelve-slot array, and the private one
 * casts slots into SourceListBase's fields. dirtyFlags is the shared state, always accessed under
 * the instance lock: set at construction and by invalidateAll, cleared by executeBindings, and
 * read by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xr.funxingshun.R;

public class SourceListImpl extends SourceListBase {

    /**
     * Eleven ids map to slots 1 to 11; the static map is shared by every instance.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The constructor overwrites this with 1, so a built binding only holds 0 or 1.
     */
    public long dirtyFlags = -1;

    // layout view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.select_all, 1);
        viewIdMap.put(R.id.select_num, 2);
        viewIdMap.put(R.id.select_cancel, 3);
        viewIdMap.put(R.id.image_source_list, 4);
        viewIdMap.put(R.id.empty_layout, 5);
        viewIdMap.put(R.id.premiss_bottom_layout, 6);
        viewIdMap.put(R.id.bottom_layout, 7);
        viewIdMap.put(R.id.source_delete_bt, 8);
        viewIdMap.put(R.id.im_left_icon, 9);
        viewIdMap.put(R.id.source_recover_bt, 10);
        viewIdMap.put(R.id.im_right_icon, 11);
    }

    public SourceListImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: eleven mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private SourceListImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // select_all maps to 1 and image_source_list to 4, so bindings[1] becomes selectAllText
        // and bindings[4] becomes imageSourceList; a cast that disagrees with the layout's view
        // class throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (LinearLayout) bindings[5], (ImageView) bindings[9], (ImageView) bindings[11], (RecyclerView) bindings[4], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[8], (LinearLayout) bindings[10]);

        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root for later lookup.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Leaves the first bind pending, so hasPendingBindings is true until executeBindings
            // runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flag.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a bind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the layout dirty again; the scheduled pass clears it.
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

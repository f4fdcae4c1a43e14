/*
 * Binds the source-detail layout to typed view references found by id; the layout has no data
 * variables. The public constructor maps the root into a nine-slot array, and the private one
 * casts slots into SourceDetailBase's arguments. dirtyFlags, guarded by the instance lock, is set
 * at construction and by invalidateAll, cleared by executeBindings, and read by
 * hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xr.funxingshun.R;

public class SourceDetailImpl extends SourceDetailBase {

    /**
     * Eight ids map to slots 1 to 8; static, so all instances share it.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Replaced by 1 in the constructor before any other method can read it.
     */
    public long dirtyFlags = -1;

    // layout view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.source_title, 1);
        viewIdMap.put(R.id.back_left, 2);
        viewIdMap.put(R.id.save_location, 3);
        viewIdMap.put(R.id.top_pic, 4);
        viewIdMap.put(R.id.style_1, 5);
        viewIdMap.put(R.id.style_2, 6);
        viewIdMap.put(R.id.style_3, 7);
        viewIdMap.put(R.id.style_4, 8);
    }

    public SourceDetailImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: eight mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private SourceDetailImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // back_left maps to 2 and top_pic to 4, so bindings[2] becomes backImage and bindings[4]
        // becomes topPicImage; each cast must match the layout's view class.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (ImageView) bindings[4]);

        ((LinearLayout) bindings[0]).setTag(null);
        // Lets code recover this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first bind stays pending until the scheduled pass runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass just clears the flag.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock so a flag set elsewhere is visible.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flags a full rebind before requesting it.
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

package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xr.funxingshun.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
    /**
     * 7 slots are 1 root, 1 included title bar and 5 views with ids.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The title_bar_tool layout is included under slot 0 (the root) and is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"title_bar_tool"},
            new int[] {1},
            new int[] {R.layout.title_bar_tool});
        // View ids start at 2 because slot 1 is taken by the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userTv, 2);
        sViewsWithIds.put(R.id.provcyTv, 3);
        sViewsWithIds.put(R.id.aboutTv, 4);
        sViewsWithIds.put(R.id.feedBack_tv, 5);
        sViewsWithIds.put(R.id.push_switch, 6);
    }

    public ActivitySettingBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 1 local field: the included title bar binding counts as one observed field.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (app.ui.databinding.TitleBarToolBinding) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Switch) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers the title bar as a child so it follows this binding's lifecycle.
        setContainedBinding(this.titleBar);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty, including the included title bar, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this layout's own dirty bit; the title bar tracks its own flags.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, or it would keep stale state.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * @return true if a rebind was requested but not yet processed, here or in the title bar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the title bar counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Executes the bindings, then those of the included title bar.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after our flags are cleared so the child's bindings execute as part of this pass.
        executeBindingsOn(titleBar);
    }

    /**
     * The layout declares no variables, so none is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local field 0 is the included title bar, which rebinds itself; nothing here depends on it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

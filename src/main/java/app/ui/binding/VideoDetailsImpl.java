/*
 * Binds a video-details layout to view references found by id; the layout has no data variables.
 * The public constructor maps the root into a thirteen-slot array, and the private one casts
 * twelve of its slots into VideoDetailsBase's constructor arguments. dirtyFlags is the shared
 * state, guarded by the instance lock: set at construction and by invalidateAll, cleared by
 * executeBindings, and read by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.xr.funxingshun.R;

import ui.VideoDetailsBase;

public class VideoDetailsImpl extends VideoDetailsBase {

    /**
     * Twelve ids map to slots 1 to 12; the static map is filled once and shared by every instance.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Overwritten with 1 in the constructor, so the -1 start is never seen by the other methods.
     */
    public long dirtyFlags = -1;

    // layout view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.source_title, 1);
        viewIdMap.put(R.id.back_left, 2);
        viewIdMap.put(R.id.details_video_tips, 3);
        viewIdMap.put(R.id.video_play_vd, 4);
        viewIdMap.put(R.id.details_video_framer_layout, 5);
        viewIdMap.put(R.id.details_video_framer, 6);
        viewIdMap.put(R.id.details_video_play, 7);
        viewIdMap.put(R.id.right_delete, 8);
        viewIdMap.put(R.id.details_video_icon_1, 9);
        viewIdMap.put(R.id.right_recover, 10);
        viewIdMap.put(R.id.details_video_icon_2, 11);
        viewIdMap.put(R.id.details_bottom_bt, 12);
    }

    public VideoDetailsImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: twelve mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private VideoDetailsImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // video_play_vd maps to 4, so bindings[4] is cast to VideoView; every cast must match the
        // view's class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[12], (ImageView) bindings[6], (FrameLayout) bindings[5], (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[7], (TextView) bindings[3], (LinearLayout) bindings[8], (LinearLayout) bindings[10], (TextView) bindings[1], (VideoView) bindings[4]);

        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can later be retrieved from that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Written under the same lock every reader and writer of dirtyFlags takes.
            dirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule a bind pass; until it runs, hasPendingBindings returns
        // true.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, a pass only clears the flag.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so a flag set on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Re-marks the whole layout dirty before requesting a new pass.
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

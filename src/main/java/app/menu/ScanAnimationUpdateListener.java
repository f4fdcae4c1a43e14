package app.menu;

import android.animation.ValueAnimator;

import app.pdfview.ViewUtils;
import com.ralterix.bc.accounts.ui.ScanMenuActivity;

import databinding.ActivityScanMenuBinding;

/**
 * 刷新监听器
 */
public final class ScanAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ScanMenuActivity activity;

    public final ActivityScanMenuBinding binding;

    public ScanAnimationUpdateListener(ScanMenuActivity scanMenuActivity, ActivityScanMenuBinding scanMenuBinding){
        this.activity = scanMenuActivity;
        this.binding = scanMenuBinding;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ScanMenuActivity activity2 = this.activity;
        ActivityScanMenuBinding binding = this.binding;
        // Stores the launched task in the activity so the end listener can cancel it. Each update
        // frame replaces the stored task.
        activity2.scope = androidx.camera.view.j_2.q(ViewUtils.getLifecycleScope(activity2), null, 0, new ScanAnimationTask(binding, animator, null), 3, null);
    }
}

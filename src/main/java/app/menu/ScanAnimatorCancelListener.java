package app.menu;

import android.animation.Animator;

import com.ralterix.bc.accounts.ui.ScanMenuActivity;

import kotlinx.coroutines.Job;

/**
 * 取消监听器
 */
public final class ScanAnimatorCancelListener implements Animator.AnimatorListener {

    public final ScanMenuActivity activity;

    public ScanAnimatorCancelListener(ScanMenuActivity scanMenuActivity){
        this.activity = scanMenuActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    /**
     * Runs on a normal end and after a cancel, so the task is stopped either way.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        Job task = activity.scanJob;
        // The job stays null until the first update frame, so an animation that ends earlier has
        // nothing to cancel.
        if (task != null) {
            task.cancel(null);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}

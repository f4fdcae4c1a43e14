/*
 * Turns scan menu taps into actions by kind. Only kind 2 acts: it builds a fresh animator for the
 * scan fab, attaches the frame, start and cancel listeners, stores the animator on the activity
 * and starts it. Other kinds return without doing anything.
 */
package actions;

import android.animation.ValueAnimator;
import android.view.View;

import app.menu.ScanAnimationUpdateListener;
import app.menu.ScanAnimatorCancelListener;
import app.menu.ScanAnimatorListener;
import com.ralterix.bc.accounts.ui.ScanMenuActivity;

import databinding.ScanMenuBinding;

/**
 * Click listener of the scan menu's actions; kind 2 starts the scan animation of the fab.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final ScanMenuActivity activity;

    public final ScanMenuBinding binding;

    /**
     * Set by whoever registers the listener; any value but 2 makes the click a no-op.
     */
    public final int kind;

    public ActionClickListener(ScanMenuActivity activity, ScanMenuBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // The fab rises and falls once; the listeners toast on start, move it each frame
                // and open the camera when it ends.
                ValueAnimator animator = ValueAnimator.ofFloat(0f, -60f, 0f);
                // Over 1200 ms the value runs 0, -60, 0 with evenly spaced keyframes, so the fab
                // is highest, 60 px up, at about 600 ms.
                animator.setDuration(1200);
                animator.addUpdateListener(new ScanAnimationUpdateListener(activity, binding));
                animator.addListener(new ScanAnimatorListener(activity));
                animator.addListener(new ScanAnimatorCancelListener(activity));
                // Stored before start, so the activity already holds the animator when its first
                // callback fires.
                activity.setAnimator(animator);
                animator.start();
                return;
            default:
                return;
        }
    }
}

/*
 * Animator update listener that, on each animation frame, launches a coroutine running
 * ScanAnimationTask with the binding and the current animator. The coroutine runs in the scope
 * that ViewUtils gives for the activity.
 */
package app.menu;

import android.animation.ValueAnimator;

import app.pdfview.ViewUtils;
import com.ralterix.bc.accounts.ui.ScanMenuActivity;

import databinding.ScanMenuBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * 刷新监听器
 */
public final class ScanAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ScanMenuActivity activity;

    public final ScanMenuBinding binding;

    public ScanAnimationUpdateListener(ScanMenuActivity scanMenuActivity, ScanMenuBinding scanMenuBinding){
        this.activity = scanMenuActivity;
        this.binding = scanMenuBinding;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // A new job starts on every frame, and scanJob is overwritten each time, so the field
        // holds only the most recent job.
        activity.scanJob = BuildersKt.launch(ViewUtils.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanAnimationTask(binding, animator, null));
    }
}

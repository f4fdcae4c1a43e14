/*
 * Coroutine body that copies one animator frame onto the scan button. Each run reads the
 * animator's current value, sets it as the button's vertical translation and returns at once,
 * never suspending.
 */
package app.menu;

import android.animation.ValueAnimator;

import databinding.ScanMenuBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Per-frame body of the scan animation, launched on the activity's lifecycle scope: moves the scan
 * button to the animator's current value.
 */
public final class ScanAnimationTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ScanMenuBinding binding;

    public final ValueAnimator animator;

    public final Continuation<? super Unit> continuation;

    public ScanAnimationTask(ScanMenuBinding binding, ValueAnimator animator, Continuation<? super Unit> continuation) {
        this.binding = binding;
        this.animator = animator;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The cast to Float holds because the animator is built with ofFloat; an animator of
        // another value type would throw ClassCastException here.
        binding.fabAddScan.setTranslationY((Float) animator.getAnimatedValue());
        return Unit.INSTANCE;
    }
}

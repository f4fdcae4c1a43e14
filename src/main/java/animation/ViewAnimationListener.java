/*
 * Both methods receive the animated view, so one listener can serve several views.
 */
package animation;

import android.view.View;

/**
 * Told when an animation of a view starts and ends.
 */
public interface ViewAnimationListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);
}

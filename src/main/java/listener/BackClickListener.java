/*
 * Holds the activity to close. onClick calls finish on it, which takes the user back to the screen
 * beneath in the back stack.
 */
package listener;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a tool screen: closes the screen whatever the kind.
 */
public final class BackClickListener implements View.OnClickListener {

    public final Activity activity;

    public final int kind;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Holds the scan activity to close. onClick calls finish on it, which returns the user to the
 * screen beneath in the back stack.
 */
package listener;

import android.app.Activity;
import android.view.View;

/**
 * Button of the barcode scan screen: closes the scan screen.
 */
public final class CaptureClickListener implements View.OnClickListener {

    public final Activity activity;

    public final int kind;

    public CaptureClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

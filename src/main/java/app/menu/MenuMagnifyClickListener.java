/*
 * Click handler that opens the camera activity with code 4 for index 0 and code 15 for any other
 * index.
 */
package app.menu;

import android.view.View;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralterix.bc.accounts.ui.NMMenuActivity;

public final class MenuMagnifyClickListener implements View.OnClickListener {

    public final int index;

    public final NMMenuActivity activity;

    public MenuMagnifyClickListener(NMMenuActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                NewCameraMagnifygActivity.Companion.start(activity, 4);
                return;
            default:
                // The default case covers every index other than 0.
                NewCameraMagnifygActivity.Companion.start(activity, 15);
        }
    }
}

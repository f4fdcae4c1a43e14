/*
 * Navigation click handler. Index 0 opens the settings screen with an explicit Intent; every other
 * index starts the camera activity with code 1.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralterix.bc.accounts.ui.NMMenuActivity;
import com.ralterix.bc.accounts.ui.SettingActivity;

/**
 * 点击监听器之一
 */
public final class MenuNavClickListener implements View.OnClickListener {

    public final int index;

    public final NMMenuActivity activity;

    public MenuNavClickListener(NMMenuActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // Opens SettingActivity from the menu activity; the menu activity stays on the
                // back stack because it is not finished.
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            default:
                NewCameraMagnifygActivity.Companion.start(activity, 1);
                return;
        }
    }
}

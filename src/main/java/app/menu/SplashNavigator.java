/*
 * Runnable that leaves the splash screen by opening NMMenuActivity and then finishing the splash
 * activity.
 */
package app.menu;

import android.content.Intent;

import com.ralterix.bc.accounts.ui.NMMenuActivity;
import com.ralterix.bc.accounts.ui.SplashActivity;

/**
 * 页面跳转
 */
public class SplashNavigator implements Runnable {

    public final SplashActivity activity;

    public SplashNavigator(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        Intent mainIntent = new Intent(this.activity, NMMenuActivity.class);
        this.activity.startActivity(mainIntent);
        // The splash activity finishes after the menu is started, so pressing back from the menu
        // does not return to the splash screen.
        this.activity.finish();
    }

}

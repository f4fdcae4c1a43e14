/*
 * Walks the launch path with the main looper clock driven by hand. The splash screen waits
 * SPLASH_MILLIS before opening the menu. The menu's buttons start the camera screen with a mode
 * extra and flag false, or open other screens. The scan menu switches fragments through its bottom
 * navigation and runs a timed scan animation before starting the camera with mode 15 and flag
 * true. idle advances the main looper's clock, so delays and animations run only as far as a test
 * asks.
 */
package com.ralterix.bc.accounts.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.menu.MenuFragment;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.xr.funxingshun.R;
import config.AgreementConfig;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import setting.SettingToolFragment;
import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndMenuTest {
    /**
     * getNextStartedActivity consumes the intent, so each call sees only what was started since
     * the last one; null means nothing new.
     */
    static Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    // with a paused choreographer each idle step runs one animation frame
    static void frames(int n) { for (int k = 0; k < n; k++) idle(16); }

    @Test
    public void splashOpensMenuAndFinishes() {
        SplashActivity a = Robolectric.setupActivity(SplashActivity.class);
        // Setup alone must initialise PreferenceStore.preferences.
        assertNotNull(PreferenceStore.preferences);
        // Before the delay has elapsed nothing has been started.
        assertNull(next(a));
        idle(SplashActivity.SPLASH_MILLIS);
        assertEquals(NMMenuActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        NMMenuActivity a = Robolectric.setupActivity(NMMenuActivity.class);
        int[][] modes = {{R.id.menu_red_wine, 11}, {R.id.menu_dish, 3}, {R.id.menu_animal, 4}, {R.id.menu_general, 15}, {R.id.menu_plant, 1}};
        for (int[] m : modes) {
            a.findViewById(m[0]).performClick();
            Intent i = next(a);
            assertEquals(NewCameraMagnifygActivity.class.getName(), i.getComponent().getClassName());
            // Defaults of -1 and true make a missing mode or flag extra fail, so both must be
            // present, with flag false.
            assertEquals(m[1], i.getIntExtra("mode", -1));
            assertFalse(i.getBooleanExtra("flag", true));
        }
        a.findViewById(R.id.menu_setting).performClick();
        assertEquals(SettingActivity.class.getName(), next(a).getComponent().getClassName());
        a.findViewById(R.id.menu_scan).performClick();
        assertEquals(ScanMenuActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void scanMenuTabsAndScanAnimation() {
        // The static instance fields outlive a test, so they are cleared first so that the checks
        // see the fragments this activity creates.
        MenuFragment.instance = null;
        SettingToolFragment.instance = null;
        ScanMenuActivity a = Robolectric.setupActivity(ScanMenuActivity.class);
        MenuFragment home = MenuFragment.instance;
        assertTrue(home.isVisible());
        // Cleared so the values asserted after selecting tab 3 can only have been set by opening
        // the settings tab.
        AgreementConfig.privacyUrl = AgreementConfig.userUrl = null;
        a.getBinding().navView.setSelectedItemId(R.id.navigation_tab_3);
        idle(0);
        SettingToolFragment set = SettingToolFragment.instance;
        assertTrue(set.isVisible());
        assertFalse(home.isVisible());
        assertEquals("http://api.example/agreement/privacy", AgreementConfig.privacyUrl);
        assertEquals("http://api.example/agreement/user", AgreementConfig.userUrl);
        a.getBinding().navView.setSelectedItemId(R.id.navigation_tab_1);
        idle(0);
        assertTrue(home.isVisible());
        assertFalse(set.isVisible());
        // Switching back reuses the same home fragment rather than creating another.
        assertSame(home, MenuFragment.instance);

        ShadowChoreographer.setPaused(true);
        a.getBinding().fabAddScan.performClick();
        assertEquals("开始扫描物体", ShadowToast.getTextOfLatestToast());
        // 40 frames of 16 ms (640 ms) must lift the button by more than 30 pixels without starting
        // the camera yet; 60 more frames (1600 ms in all) let the scan finish and start it.
        frames(40);
        assertTrue(a.getBinding().fabAddScan.getTranslationY() < -30f);
        assertNull(next(a));
        frames(60);
        Intent i = next(a);
        assertEquals(NewCameraMagnifygActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(15, i.getIntExtra("mode", -1));
        assertTrue(i.getBooleanExtra("flag", false));
        // Once the camera has started, neither scanJob nor the animator may still be running.
        assertFalse(a.scanJob.isActive());
        assertFalse(a.getAnimator().isRunning());

        // recreated from saved state: the restored home tab is reused, so one fragment shows
        ShadowChoreographer.setPaused(false);
        MenuFragment.instance = null;
        // Clearing the static first shows that MenuFragment.instance is set again, by a fragment
        // attached to the recreated activity.
        ScanMenuActivity r = Robolectric.buildActivity(ScanMenuActivity.class).setup().recreate().get();
        assertEquals(1, r.getSupportFragmentManager().getFragments().stream().filter(f -> f.isVisible()).count());
        assertSame(r, MenuFragment.instance.getActivity());
    }
}

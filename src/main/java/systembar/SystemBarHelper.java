/*
 * Builder-style helper: with creates one per activity, the setters only record choices, and apply
 * writes them all to the window in one pass. Nothing changes on screen until apply runs, and apply
 * can run again after the setters change.
 */
package systembar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Collects the status and navigation bar settings of a screen and applies them to its Window.
 */
public final class SystemBarHelper {

    private final Activity activity;
    private boolean fitsSystemWindows;
    private int statusBarColorRes;
    private int navigationBarColorRes;
    private boolean autoDarkMode;

    private SystemBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static SystemBarHelper with(Activity activity) {
        return new SystemBarHelper(activity);
    }

    /** Lets the content view keep clear of the system bars. */
    public void setFitsSystemWindows(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
    }

    /** Colour resource of the status bar; 0 keeps the window's colour. */
    public void setStatusBarColor(int colorRes) {
        this.statusBarColorRes = colorRes;
    }

    /** Colour resource of the navigation bar; 0 keeps the window's colour. */
    public void setNavigationBarColor(int colorRes) {
        this.navigationBarColorRes = colorRes;
    }

    /** Dark status bar icons on a light status bar, light icons on a dark one. */
    public void setAutoDarkMode(boolean autoDarkMode) {
        this.autoDarkMode = autoDarkMode;
    }

    public void apply() {
        Window window = activity.getWindow();
        // With translucent status set, the system ignores the status bar colour. Clearing that
        // flag and asking to draw the bar backgrounds lets the colours below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A resource id of 0 means unset, so the window keeps its theme colour.
        if (statusBarColorRes != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
        if (navigationBarColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        }
        if (fitsSystemWindows) {
            // Applied to the content frame, so the activity's own views are padded clear of the
            // system bars.
            window.getDecorView().findViewById(android.R.id.content).setFitsSystemWindows(true);
        }
        if (autoDarkMode) {
            // Luminance runs from 0 to 1, and above 0.5 the bar counts as light: white (1.0) gets
            // dark icons and black (0) gets light icons. It reads the window's current colour, so
            // it sees either the colour just set or the theme's.
            boolean light = ColorUtils.calculateLuminance(window.getStatusBarColor()) > 0.5;
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
        }
    }
}

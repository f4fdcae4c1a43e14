/*
 * Holds the splash activity for a StartupHelper callback and declares no methods of its own.
 */
package app.menu;

import com.ralterix.bc.accounts.ui.SplashActivity;

import startup.StartupHelper;

/**
 * 启动页引用
 */
public class SplashActivityRef implements StartupHelper.Callback {

    public final SplashActivity activity;

    public SplashActivityRef(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

}

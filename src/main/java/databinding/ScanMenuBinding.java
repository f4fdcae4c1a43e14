/*
 * Holds the scan menu's root CoordinatorLayout, the add-scan image, the content frame and the
 * bottom navigation view. All four are set once by the constructor, and getRoot returns the root
 * it was given.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.accounts.ui.MyBottomNavView;

/**
 * View binding of the scan menu screen; ScanMenuActivity finds the views and builds it.
 */
public final class ScanMenuBinding implements ViewBinding {
  /**
   * Private, unlike the other views, so callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView fabAddScan;

  @NonNull
  public final FrameLayout mainContentLayout;

  @NonNull
  public final MyBottomNavView navView;

  public ScanMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView fabAddScan,
      @NonNull FrameLayout mainContentLayout, @NonNull MyBottomNavView navView) {
    this.rootView = rootView;
    this.fabAddScan = fabAddScan;
    this.mainContentLayout = mainContentLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}

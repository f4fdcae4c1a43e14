/*
 * Holds final references to a home fragment's views: four item layouts, a settings image and a top
 * frame layout. FragmentHomeBindingImpl finds them in the inflated tree and hands them to the
 * constructor, which stores each one once.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final LinearLayout itemLayout2;

  @NonNull
  public final LinearLayout itemLayout3;

  @NonNull
  public final LinearLayout itemLayout4;

  @NonNull
  public final ImageView homeSetting;

  @NonNull
  public final FrameLayout scanTopLayout;

  /**
   * Parameters follow field-name order, not layout order; FragmentHomeBindingImpl passes 0 for
   * _localFieldCount since no observable field is bound.
   */
  public FragmentHomeBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout itemLayout1, @NonNull LinearLayout itemLayout2,
      @NonNull LinearLayout itemLayout3, @NonNull LinearLayout itemLayout4,
      @NonNull ImageView homeSetting, @NonNull FrameLayout scanTopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.homeSetting = homeSetting;
    this.scanTopLayout = scanTopLayout;
  }
}

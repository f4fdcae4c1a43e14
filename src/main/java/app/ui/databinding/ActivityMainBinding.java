/*
 * Holds final references to the main screen's views, among them a SmartRefreshLayout root, a
 * linear layout with two image views, a DiscreteSeekBar, two Material buttons and two text views.
 * ActivityMainBindingImpl finds every mapped view and passes them to the constructor in field-name
 * order, and each field is written exactly once there.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  /**
   * Filled from the view with id image, slot 3 of ActivityMainBindingImpl.
   */
  @NonNull
  public final LinearLayout imageLayout;

  /**
   * Filled from the view with id root; that view must be a SmartRefreshLayout for the
   * implementation's cast to succeed.
   */
  @NonNull
  public final SmartRefreshLayout rootLayout;

  @NonNull
  public final DiscreteSeekBar seekbar1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tp1;

  @NonNull
  public final ImageView tp2;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields with
   * it; ActivityMainBindingImpl passes 0.
   */
  public ActivityMainBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull CardView cardview1, @NonNull CardView cardview2,
      @NonNull ExtendedFloatingActionButton fab, @NonNull LinearLayout imageLayout,
      @NonNull SmartRefreshLayout rootLayout, @NonNull FrameLayout searchAdLayout,
      @NonNull DiscreteSeekBar seekbar1, @NonNull Toolbar toolbar, @NonNull ImageView tp1,
      @NonNull ImageView tp2, @NonNull TextView txt1, @NonNull TextView txt2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.imageLayout = imageLayout;
    this.rootLayout = rootLayout;
    this.seekbar1 = seekbar1;
    this.toolbar = toolbar;
    this.tp1 = tp1;
    this.tp2 = tp2;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }
}

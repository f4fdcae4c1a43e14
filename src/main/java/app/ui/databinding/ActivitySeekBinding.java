/*
 * Holds final references to a seek screen's views: two Material buttons, an image view, the root
 * linear layout, a DiscreteSeekBar and a toolbar. ActivitySeekBindingImpl finds them in the
 * inflated tree and hands them to the constructor, which sets each field once.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class ActivitySeekBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final DiscreteSeekBar seekbar1;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow field-name order; ActivitySeekBindingImpl passes 0 for _localFieldCount
   * because no observable field is bound.
   */
  public ActivitySeekBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull ImageView img, @NonNull LinearLayout rootLayout, @NonNull DiscreteSeekBar seekbar1,
      @NonNull Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.img = img;
    this.rootLayout = rootLayout;
    this.seekbar1 = seekbar1;
    this.toolbar = toolbar;
  }
}

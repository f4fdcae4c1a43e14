/*
 * Holds final references to a toolbar screen's views: two Material buttons, an image view, the
 * root linear layout and a toolbar, each set once by the constructor.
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

public abstract class ActivityToolbarBinding extends ViewDataBinding {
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
  public final Toolbar toolbar;

  /**
   * Parameters follow field-name order; _localFieldCount goes unchanged to ViewDataBinding, which
   * sizes its table of observed local fields with it.
   */
  public ActivityToolbarBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull ImageView img, @NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.img = img;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }
}

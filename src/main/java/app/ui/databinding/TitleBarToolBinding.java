/*
 * Data-binding base class that exposes the shared title bar's back image and title text as final
 * fields set once in the constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the title bar that the tool and settings screens include: a back image and a title.
 */
public abstract class TitleBarToolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Argument order must match the casts in TitleBarToolBindingImpl.
   */
  public TitleBarToolBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView backIv, @NonNull TextView titleTv) {
    // _localFieldCount tells ViewDataBinding how many observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.titleTv = titleTv;
  }
}

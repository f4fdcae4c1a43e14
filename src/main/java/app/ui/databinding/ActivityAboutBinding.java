/*
 * Holds final, typed references to the views of an about screen layout. Each reference is set once
 * by the constructor from views that ActivityAboutBindingImpl finds in the inflated tree, and
 * callers reach them through the public fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Parameters follow field-name order rather than layout order; ActivityAboutBindingImpl passes 0
   * for _localFieldCount because the layout binds no observable fields.
   */
  public ActivityAboutBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView backIv, @NonNull ConstraintLayout includeTitle,
      @NonNull ImageView logoIv, @NonNull TextView nameTv, @NonNull TextView titleTv,
      @NonNull TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.logoIv = logoIv;
    this.titleTv = titleTv;
    this.versionTv = versionTv;
  }
}

/*
 * Holds final references to a settings screen's views: four text views, a push Switch, and the
 * binding of an included title bar layout. titleBar is a TitleBarToolBinding in its own right, so
 * its views are reached through it, and ActivitySettingBindingImpl invalidates, checks and
 * executes it along with this binding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final TextView feedBackTv;

  @NonNull
  public final TitleBarToolBinding titleBar;

  @NonNull
  public final TextView provcyTv;

  @NonNull
  public final Switch pushSwitch;

  @NonNull
  public final TextView userTv;

  /**
   * ActivitySettingBindingImpl passes 1 for _localFieldCount; its single local field, number 0, is
   * the included title bar.
   */
  public ActivitySettingBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView aboutTv, @NonNull TextView feedBackTv,
      @NonNull TitleBarToolBinding titleBar, @NonNull TextView provcyTv, @NonNull Switch pushSwitch,
      @NonNull TextView userTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTv = aboutTv;
    this.feedBackTv = feedBackTv;
    this.titleBar = titleBar;
    this.provcyTv = provcyTv;
    this.pushSwitch = pushSwitch;
    this.userTv = userTv;
  }
}

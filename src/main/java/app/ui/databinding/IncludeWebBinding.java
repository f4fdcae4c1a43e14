/*
 * View-binding holder for a layout with a ConstraintLayout root, an image view, a title text and a
 * WebView; unlike the data-binding classes it keeps no rebind state, only final fields set once by
 * the constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncludeWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  public IncludeWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout top,
      @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed as rootView, the top of the bound layout.
    return rootView;
  }
}

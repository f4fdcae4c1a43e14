/*
 * Reuses the sketch binding's id table and casts unchanged. The text layout must therefore keep a
 * CoordinatorLayout root, or the root cast throws ClassCastException, and it must keep the same
 * five ids with matching view types.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The text screen's layout has the same views as the sketch screen's, so it binds the same way.
 */
public class ActivityPictureTextBindingImpl extends ActivityPictureSketchBindingImpl {

    public ActivityPictureTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        super(bindingComponent, root);
    }
}

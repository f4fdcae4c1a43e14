/*
 * Holds the eight TextViews of the menu layout as final fields, set once by the constructor from
 * the positions FragmentMenuBindingImpl passes in. Every parameter is a TextView, so swapped
 * arguments still compile and silently wire the wrong rows.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the menu fragment: three rows of tool entries; the third row has no entry view.
 */
public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstItemView;

  @NonNull
  public final TextView firstOptionView;

  @NonNull
  public final TextView firstEntryView;

  @NonNull
  public final TextView secondItemView;

  @NonNull
  public final TextView secondOptionView;

  @NonNull
  public final TextView secondEntryView;

  @NonNull
  public final TextView thirdItemView;

  @NonNull
  public final TextView thirdOptionView;

  /**
   * Argument order must match the casts in FragmentMenuBindingImpl.
   */
  public FragmentMenuBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView firstItemView, @NonNull TextView firstOptionView,
      @NonNull TextView firstEntryView, @NonNull TextView secondItemView,
      @NonNull TextView secondOptionView, @NonNull TextView secondEntryView,
      @NonNull TextView thirdItemView, @NonNull TextView thirdOptionView) {
    // The base binding is built before any view field is assigned; FragmentMenuBindingImpl passes
    // 0 as the local field count because nothing observable is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItemView = firstItemView;
    this.firstOptionView = firstOptionView;
    this.firstEntryView = firstEntryView;
    this.secondItemView = secondItemView;
    this.secondOptionView = secondOptionView;
    this.secondEntryView = secondEntryView;
    this.thirdItemView = thirdItemView;
    this.thirdOptionView = thirdOptionView;
  }
}

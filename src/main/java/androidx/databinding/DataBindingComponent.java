package androidx.databinding;

/**
 * Holder of binding adapters; the data-binding compiler generates it in apps. This app declares
 * no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}

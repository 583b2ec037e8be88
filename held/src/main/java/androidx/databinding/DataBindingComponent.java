package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for each app. The app declares no
 * instance binding adapters, so it has no members; the bindings pass it (usually null) through to
 * ViewDataBinding.
 */
public interface DataBindingComponent {
}

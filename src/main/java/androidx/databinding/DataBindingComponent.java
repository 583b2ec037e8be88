package androidx.databinding;

/**
 * The component interface the data-binding compiler would generate for this app. The app's
 * binding adapters are all static, so it declares no getters; the bindings pass it through to
 * ViewDataBinding as their binding component.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * This app's binding adapters are all static, so the component has no members.
 */
public interface DataBindingComponent {
}

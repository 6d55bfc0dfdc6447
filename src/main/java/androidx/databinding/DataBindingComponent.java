package androidx.databinding;

/**
 * The component that data-binding layouts are bound with. The app's bindings need no instance
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * Stand-in for the data binding runtime's DataBindingComponent (not served): the holder of
 * binding adapters that are instance methods. Every adapter here is static, so it has no members;
 * bindings only pass it along.
 */
public interface DataBindingComponent {
}

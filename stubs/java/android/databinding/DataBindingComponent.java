/*
 * Stand-in for the data-binding runtime's DataBindingComponent, which is not served here. The
 * Carbon row bindings only hand it on, so it declares nothing.
 */
package android.databinding;

public interface DataBindingComponent {
}

// Replacement for the data binding runtime (androidx.databinding), which no registry here serves:
// the binding-component interface. This app declares no binding adapters, so it has no members.
package androidx.databinding;

/**
 * Marker for the object that supplies binding adapters to the bindings. The bindings pass it
 * through untouched; this app always uses null.
 */
public interface DataBindingComponent {
}

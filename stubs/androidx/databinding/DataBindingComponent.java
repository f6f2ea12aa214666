// Stand-in for androidx.databinding:databinding-runtime (not served): the component type that
// bindings receive. A real build generates it with getters for instance binding adapters; the
// project has none, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}

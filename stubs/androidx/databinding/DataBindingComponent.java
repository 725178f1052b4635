// Stand-in for the interface that the data binding compiler generates into an app that uses data
// binding; it declares no binding adapters here, as the one data-bound layout uses none.
package androidx.databinding;

public interface DataBindingComponent {
}

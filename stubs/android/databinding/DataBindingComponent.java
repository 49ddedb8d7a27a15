// Stand-in for the data binding library's android.databinding.DataBindingComponent (no component is used).
package android.databinding;

public interface DataBindingComponent {
}

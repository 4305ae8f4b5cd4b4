// Stand-in for the data-binding runtime's DataBindingComponent under its short name b.l.d_2.
package b.l;

public interface d_2 extends androidx.databinding.DataBindingComponent {
}

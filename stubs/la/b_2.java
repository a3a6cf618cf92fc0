// Stand-in for a Play services internal: a continuation that maps a finished task to a value.
package la;

public interface b_2<A, B> {
    Object m(h_2 task);
}

// Stand-in for a Glide internal (a factory merged into MultiListener): the member it overrides.
package q4;

public interface a_2 {
    Object create();
}

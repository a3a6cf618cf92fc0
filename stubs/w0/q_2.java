// Stand-in for an AndroidX internal (a ViewPager2 accessibility page command merged into MultiListener): the member it overrides.
package w0;

public interface q_2 {
    boolean c(android.view.View view);
}

// Stand-in for an AndroidX internal (the API 26 accessibility provider wrapper merged into CompositeHandler).
package w0;

public class i_2 extends h_2 {
    public i_2(Object compat) {
        super(compat);
    }
}

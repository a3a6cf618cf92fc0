// Stand-in for a Material components internal (a font callback merged into the switchboards): the member they override.
package cb;

public interface a_2 {
    void h(android.graphics.Typeface typeface);
}

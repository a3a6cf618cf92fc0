// Stand-in for a Play services internal (the sign-in hub's loader merged into MultiListener): loads nothing.
package b9;

public class c_2 extends androidx.loader.content.Loader<Object> {
    public c_2(android.content.Context context, java.util.Set<Object> clients) { super(context); }
}

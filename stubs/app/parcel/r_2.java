// Stand-in for a Play services internal (a null check merged into the switchboards).
package app.parcel;

public class r_2 {
    public static void i(Object value) { if (value == null) throw new NullPointerException("null reference"); }
}

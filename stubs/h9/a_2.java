// Stand-in for a Play services internal: a constant merged code reads.
package h9;

public class a_2 {
    public static int b;
}

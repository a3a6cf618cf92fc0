// Stand-in for a Play services internal (an object unwrapper merged into MultiTaskRunnable).
package u9;

public class b_2 {
    public static Object d4(a_2 wrapper) {
        return null;
    }
}

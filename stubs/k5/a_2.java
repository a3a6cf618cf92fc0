// Stand-in for a Facebook SDK internal (the crash shield under its shrunk name): nothing is ever shielded off.
package k5;

public class a_2 {
    public static boolean b(Object owner) {
        return false;
    }
    public static void a(Object owner, Throwable error) {
    }
}

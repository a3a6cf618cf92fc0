// Stand-in for a Firebase transport internal (its event database helper, merged into MultiDispatcher).
package d6;

public class l_2 {
    public static int d = 1;
    public l_2(android.content.Context context, String name, Integer schemaVersion) {
    }
}

// Stand-in for a Google Mobile Ads internal (a request converter merged into MultiTaskRunnable).
package app.task;

public class j2_2 {
    public static Object a(Object context, t1_2 request) {
        return null;
    }
}

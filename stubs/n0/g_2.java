// Stand-in for an AndroidX internal (the activity recreation helper merged into MultiTaskRunnable): the stop methods it calls.
package n0;

public class g_2 {
    public static java.lang.reflect.Method d;
    public static java.lang.reflect.Method e;
}

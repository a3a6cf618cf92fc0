// Stand-in for a Play services internal: the executors of tasks.
package la;

public class j_2 {
    public static o_2 b = Runnable::run;
}

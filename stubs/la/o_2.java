// Stand-in for a Play services internal: the executor type task listeners run on.
package la;

public interface o_2 extends java.util.concurrent.Executor {
}

// Stand-in for a Play services internal: a continuation that maps a finished task to a value.
package tasks;

public interface TaskContinuation<A, B> {
    Object m(TaskHandle<A> task);
}

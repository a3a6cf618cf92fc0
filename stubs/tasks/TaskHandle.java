// Stand-in for a Play services internal: a task as a continuation receives it.
package tasks;

public class TaskHandle<T> {
}

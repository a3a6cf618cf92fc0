// Stand-in for an OkHttp internal (the task runner merged into DispatchRunnable): the members it uses.
package concurrent;

public class WorkRunner {
    public static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("WorkRunner");
    public Backend backend = new Backend();
    public static class Backend { public Object executor; }
    public static class Queue { public WorkRunner runner; }
    public static class Item { public Queue queue; }
    public Item nextItem() {
        return null;
    }
    public static void runItem(WorkRunner runner, Item item) {
    }
}

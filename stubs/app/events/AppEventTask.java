// Stand-in for a Facebook SDK internal (an app event task merged into TaskRunnable): processes nothing.
package app.events;

public class AppEventTask {
    public void process() {
    }
}

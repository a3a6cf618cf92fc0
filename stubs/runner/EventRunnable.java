// Stand-in for a Google Mobile Ads internal (an event logging task merged into AppUtils): logs nothing.
package runner;

public class EventRunnable implements Runnable {
    public EventRunnable(Object context, Object metadata, String name, Object[] data, int kind, boolean flag) {
    }
    public void run() {
    }
}

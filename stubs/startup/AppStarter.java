// Stand-in for an SDK internal (an initializer merged into DispatchRunnable): starts nothing.
package startup;

public class AppStarter {
    public static AppStarter instance = new AppStarter();
    public void start(android.content.Context context) {
    }
}

// Stand-in for an SDK internal under a shrunk name in this package (a display listener merged into MultiDispatcher): the member called.
package and.legendnovel.app;

public class f_2 {
    public void b(android.view.Display display) {
    }
}

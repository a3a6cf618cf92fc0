// Stand-in for an AppCompat internal (a cascading menu popup merged into MultiDispatcher): the fields it reads.
package a0;

public class i_2 {
    public android.os.Handler f = new android.os.Handler(android.os.Looper.getMainLooper());
    public java.util.List<Object> h = new java.util.ArrayList<>();
}

// Stand-in for a Glide internal (a first-frame waiter merged into MultiTaskRunnable): the members it uses.
package j4;

public class e implements android.view.ViewTreeObserver.OnDrawListener {
    public android.view.View a;
    public State b;
    public static class State { public boolean b; public java.util.Set<Object> a = new java.util.HashSet<>(); }
    public void onDraw() {
    }
}

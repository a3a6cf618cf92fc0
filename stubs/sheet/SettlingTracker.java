// Stand-in for a Material components internal (a bottom sheet settle task merged into DispatchRunnable): the members it uses.
package sheet;

public class SettlingTracker {
    public boolean posted;
    public Object behavior;
    public int targetState;
    public void settleToState(int state) {
    }
}

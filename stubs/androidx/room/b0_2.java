// Stand-in for a Room internal (the RxRoom disposal action merged into UserActionHelper): removes the observer.
package androidx.room;

public class b0_2 implements io.reactivex.functions.Action {
    public b0_2(Object owner, z_2 observer) {
    }
    public void run() {
    }
}

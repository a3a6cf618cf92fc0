// Stand-in for a Room internal (the RxRoom table observer merged into UserActionHelper): emits a value when a table changes.
package androidx.room;

public class z_2 extends androidx.room.InvalidationTracker.Observer {
    public io.reactivex.FlowableEmitter emitter;
    public z_2(String[] tables, io.reactivex.FlowableEmitter emitter, int kind) { super(tables); this.emitter = emitter; }
    @Override public void onInvalidated(java.util.Set<String> tables) { if (!emitter.isCancelled()) emitter.onNext(RxRoom.NOTHING); }
}

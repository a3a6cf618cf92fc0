// Stand-in for a Room internal (the RxRoom "nothing" value emitted by merged code).
package androidx.room;

public class c0_2 {
    public static Object a = new Object();
}

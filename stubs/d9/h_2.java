// Stand-in for a Play services internal (a handler callback merged into CompositeHandler): handles no message.
package d9;

public class h_2 implements android.os.Handler.Callback {
    public h_2(Object owner, int kind) {
    }

    public boolean handleMessage(android.os.Message msg) {
        return false;
    }
}

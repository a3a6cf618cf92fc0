// Stand-in for a Google Mobile Ads internal (an ad loader merged into MultiTaskRunnable): the members it uses.
package e8;

public class d_2 {
    public Object a;
    public Service b;
    public interface Service { void V1(Object request) throws android.os.RemoteException; }
}

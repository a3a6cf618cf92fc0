// Stand-in for a Play services internal (the sign-in coordinator merged into MultiTaskRunnable): the members it uses.
package f9;

public class y_2 {
    public com.android.billingclient.api.a0_2 h;
    public Finisher g;
    public java.util.Set e;
    public interface Finisher { void g(); }
}

// Stand-in for a Play services internal (a client connection merged into MultiTaskRunnable): the member it calls.
package f9;

public class q_2 {
    public void l(com.google.android.gms.common.ConnectionResult result, Exception error) {
    }
}

// Stand-in for a Play services internal: runs a continuation when its task finishes.
package la;

public class l_2 implements f_2, e {
    public b_2 c;
    public p d;
    public void onSuccess(Object result) {
    }
    public void onFailure(Exception e) {
    }
}

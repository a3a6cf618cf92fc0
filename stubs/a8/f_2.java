// Stand-in for an SDK internal (a selection merged into the switchboards): the member they call.
package a8;

public class f_2 {
    public f_2(int kind) {
    }
    public void d(int index) {
    }
}

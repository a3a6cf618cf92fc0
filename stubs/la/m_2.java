// Stand-in for a Play services internal: forwards a task's outcome to a listener under a lock.
package la;

public class m_2 implements f_2, e {
    public Object b = new Object();
    public Object d;
    public void onSuccess(Object result) {
    }
    public void onFailure(Exception e) {
    }
    public void m() {
    }
}

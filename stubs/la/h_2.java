// Stand-in for a Play services internal (the task type, under its shrunk name, merged into the switchboards): the members they call.
package la;

public abstract class h_2 {
    public abstract Object h();
    public abstract boolean j();
    public abstract boolean l();
    public abstract Exception g();
    public abstract h_2 a(o_2 executor, Object listener);
    public abstract h_2 c(o_2 executor, Object listener);
    public abstract h_2 d(o_2 executor, Object listener);
}

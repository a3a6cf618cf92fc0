// Stand-in for an SDK internal (a display and lifecycle callback merged into MultiDispatcher): the members it overrides.
package b8;

public interface m_2 {
    void i();
    void l(and.legendnovel.app.f_2 listener);
}

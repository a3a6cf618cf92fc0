// Stand-in for an AndroidX media internal (a browser disconnect task merged into DispatchRunnable): the fields it reads.
package connection;

public class DisconnectTask {
    public Service service = new Service();
    public Callbacks callbacks = new Callbacks();
    public static class Service { public java.util.Map<Object, Object> connections = new java.util.HashMap<>(); }
    public static class Callbacks { public Object messenger; }
}

// Stand-in for an ExoPlayer internal (a DRM session reference merged into TaskRunnable): the fields it uses.
package app.drm;

public class SessionReference {
    public boolean released;
    public Session session;
    public Object eventDispatcher;
    public Manager manager = new Manager();
    public static class Session { public void release(Object eventDispatcher) { } }
    public static class Manager { public java.util.Set<Object> references = new java.util.HashSet<>(); }
}

// Stand-in for an ExoPlayer internal (a preacquired DRM session reference merged into DispatchRunnable): the fields it uses.
package drmsession;

public class PreacquiredSessionReference {
    public Manager sessionManager = new Manager();
    public boolean released;
    public Object session;
    public Object eventDispatcher;
    public static class Manager { public int p; public Object t; public java.util.Set<Object> n = new java.util.HashSet<>(); public Object f(Object looper, Object dispatcher, Object format, boolean shouldReport) { return null; } }
}

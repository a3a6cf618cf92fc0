// Stand-in for a Firebase components internal (a lazy set merged into DispatchRunnable): the fields it uses.
package components;

public class LazySet {
    public java.util.Set<Object> actualSet;
    public java.util.Set<Object> providers = new java.util.HashSet<>();
}

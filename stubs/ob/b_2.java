// Stand-in for a Firebase analytics internal (the event connector merged into CompositeHandler): the member it calls.
package ob;

public interface b_2 {
    void a(String origin, String name, android.os.Bundle params);
}

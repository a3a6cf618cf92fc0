// Stand-in for a Crashlytics internal (the analytics event receiver merged into CompositeHandler): the member it implements.
package ub;

public interface a_2 {
    void b(android.os.Bundle params);
}

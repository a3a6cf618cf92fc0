// Stand-in for a Facebook SDK internal (the install referrer callback that a MultiListener constructor takes): no member is called.
package fb;

public interface e {
}

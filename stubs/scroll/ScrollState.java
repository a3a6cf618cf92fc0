// Stand-in for a scroll state type that AppHelper's abstract scroll callback names (nothing implements that callback): no member is used.
package scroll;

public class ScrollState {
}

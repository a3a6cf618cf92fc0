// Stand-in for a Firebase analytics internal (the measurement event listener, merged into TaggedHolder): no member is called.
package measurement;

public interface OnEventListener {
}

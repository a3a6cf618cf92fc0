// Stand-in for a Firebase Crashlytics internal (a crash report frame merged into CueTimeline): its constructor.
package crash;

public class StackFrame {
    public StackFrame(String symbol, int importance, long pc, long offset, String file) {
    }
}

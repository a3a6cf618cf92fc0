// Stand-in for an animation library internal (an animator listener merged into MultiDispatchHandler): the members it calls.
package common;

public interface StateListener {
    void onStart(StateSource source);
    void onEnd(StateSource source);
    void onCancel(StateSource source);
}

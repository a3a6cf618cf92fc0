// Stand-in for an animation library internal (a listener notifier merged into MultiDispatchHandler): the member it overrides.
package common;

public interface ListenerNotifier {
    void notifyListener(StateListener listener, StateSource source, boolean isReverse);
}

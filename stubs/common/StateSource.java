// Stand-in for an animation library internal (the animation an animator listener notifier reports on, merged into MultiDispatchHandler).
package common;

public class StateSource {
}

// Stand-in for a Firebase transport internal (a scheduler delay rule merged into ComponentFactory): its constructor.
package scheduling;

public class DelayConfig {
    public DelayConfig(long delta, long maxAllowedDelay, java.util.Set<?> flags) {
    }
}

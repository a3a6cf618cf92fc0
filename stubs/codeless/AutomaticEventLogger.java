// Stand-in for a Facebook SDK internal (its automatic event logger, merged into DispatchRunnable).
package codeless;

public class AutomaticEventLogger {
}

// Stand-in for a Google Mobile Ads internal (the ads runtime merged into MultiModeHandler): its error reporter.
package adruntime;

public class AdRuntime {
    public static AdRuntime instance = new AdRuntime();
    public Reporter reporter = new Reporter();
    public static class Reporter { public void report(String where, Throwable error) { } }
}

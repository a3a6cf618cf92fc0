// Stand-in for a Google Mobile Ads internal (signal event logging merged into MultiModeHandler): logs nothing.
package adreport;

public class SignalEvents {
    public static void log(Object source, Object client, String name, android.util.Pair<String, String> extra) {
    }
}

// Stand-in for a Firebase Crashlytics internal (the report JSON encoder merged into MultiDispatcher).
package yb;

public class ReportJsonTransform {
    public static Encoder ENCODER = new Encoder();
    public static final class Encoder { public String encode(Object report) { return "{}"; } }
}

// Stand-in for a Google Mobile Ads internal (its flag reader, merged into AppUtils): every flag reads false.
package adconfig;

public class AdConfig {
    public static AdConfig instance = new AdConfig();
    public Flags flags = new Flags();
    public static class Flags { public Object read(Object flag) { return Boolean.FALSE; } }
}

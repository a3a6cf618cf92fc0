// Stand-in for a Google Mobile Ads internal (the flag registry merged into SocialLoginManager): every flag reads "".
package task;

public class FlagRegistry {
    public static FlagRegistry current = new FlagRegistry();
    public Reader reader = new Reader();
    public static class Reader { public Object read(Object flag) { return ""; } }
}

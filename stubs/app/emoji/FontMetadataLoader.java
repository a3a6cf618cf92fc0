// Stand-in for an AndroidX emoji internal (the font metadata loader merged into TaskRunnable): the members it uses; no font is fetched.
package app.emoji;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public Callback callback;
    public Object fontProviderHelper = new Object();
    public android.content.Context context;
    public interface Callback { void m(Object metadata); void l(Throwable error); }
    public static class FontInfo { public int resultCode = 1; public android.net.Uri uri; }
    public FontInfo fetchFont() { return new FontInfo(); }
    public void cleanUp() {
    }
}

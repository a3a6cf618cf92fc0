// Stand-in for an AndroidX internal (the typeface compat implementation merged into TaskRunnable).
package app.typeface;

public class TypefaceHelper {
    public static Impl impl = new Impl();
    public static class Impl { public android.graphics.Typeface createFromFontInfo(android.content.Context context, Object[] fonts, int style) { return null; } }
}

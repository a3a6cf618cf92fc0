// Stand-in for boxing's string resources under their shrunk name, as in a non-namespaced build: the app's values.
package r3;

public final class g_2 {
    public static final int boxing_too_many_picture_fmt = and.legendnovel.app.R.string.boxing_too_many_picture_fmt;
    public static final int boxing_gif_too_big = and.legendnovel.app.R.string.boxing_gif_too_big;
}

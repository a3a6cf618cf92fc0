// Stand-in for an AndroidX media internal (a browser connection callback merged into MultiModeHandler): its constructor.
package android.support.v4.media;

public class g_2 {
    public g_2(Object owner) {
    }
}

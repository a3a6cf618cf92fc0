// Stand-in for an AndroidX media internal (a browser connection callback merged into MultiModeHandler): its constructor.
package android.support.v4.media;

public class f_2 {
    public f_2(Object owner) {
    }
}

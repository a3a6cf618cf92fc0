// Stand-in for an AndroidX internal (ContentInfoCompat's platform wrapper, merged into MultiModeHandler): its constructor.
package common;

public class ContentInfoImpl {
    public ContentInfoImpl(android.view.ContentInfo info) {
    }
}

// Stand-in for an AndroidX internal (ContentInfoCompat's API 31 helpers, merged into MultiModeHandler): the platform builder calls.
package contentinfo;

public class ContentInfoHelper {
    public static android.view.ContentInfo.Builder newBuilder(android.content.ClipData clip, int source) { return new android.view.ContentInfo.Builder(clip, source); }
    public static void setLinkUri(android.view.ContentInfo.Builder builder, android.net.Uri uri) { builder.setLinkUri(uri); }
    public static void setFlags(android.view.ContentInfo.Builder builder, int flags) { builder.setFlags(flags); }
    public static void setExtras(android.view.ContentInfo.Builder builder, android.os.Bundle extras) { builder.setExtras(extras); }
}

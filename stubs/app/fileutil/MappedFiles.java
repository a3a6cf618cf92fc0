// Stand-in for an AndroidX internal (its memory-mapped file helper, merged into TaskRunnable): maps nothing.
package app.fileutil;

public class MappedFiles {
    public static java.nio.ByteBuffer map(android.content.Context context, android.net.Uri uri) {
        return null;
    }
}

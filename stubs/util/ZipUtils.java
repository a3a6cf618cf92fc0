// Stand-in for an SDK internal (an archive entry extractor merged into CueTimeline): extracts nothing.
package util;

public class ZipUtils {
    public static boolean extractEntry(java.io.File destDir, java.util.List<java.io.File> files, java.util.zip.ZipFile zip, java.util.zip.ZipEntry entry, String name) {
        return false;
    }
}

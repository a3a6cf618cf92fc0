// Stand-in for a boxing internal (its string resources, read by merged code): the id it reads.
package res;

public final class BoxingString {
    public static final int boxing_default_album_name = and.legendnovel.app.R.string.boxing_default_album_name;

    private BoxingString() {
    }
}

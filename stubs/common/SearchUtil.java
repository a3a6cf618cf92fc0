// Stand-in for an ExoPlayer internal (its binary search helper, merged into CueTimeline).
package common;

public class SearchUtil {
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) { int i = java.util.Arrays.binarySearch(array, value); if (i < 0) return ~i; if (!inclusive) { while (i < array.length && array[i] == value) i++; } return i; }
}

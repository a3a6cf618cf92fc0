package util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * The app's helpers that turn density-independent pixels into pixels, and the codeless indexing
 * request that merged code builds under the same name.
 */
public final class DpAndIndexingHelpers {
    private DpAndIndexingHelpers() {
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** dp in whole pixels, rounded down. */
    public static int dpToPxTruncated(int dp) {
        return (int) dpToPx(dp);
    }

    /** The codeless indexing request that merged code builds under this name; none is built here. */
    public static Object buildIndexingRequest(String data, Object accessToken, String applicationId) {
        return null;
    }
}

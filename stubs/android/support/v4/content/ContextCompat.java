// Stand-in for the support-library ContextCompat (not served): refresh-header-material 2.1.0's
// MaterialHeader still calls it; it forwards to the AndroidX class.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}

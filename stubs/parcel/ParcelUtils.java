// Stand-in for a Play services internal (its precondition checks, merged into AppHelper's task helpers).
package parcel;

import android.os.Looper;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void checkNotMainThread(String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) throw new IllegalStateException(message);
    }

    public static void checkNotHandlerThread() {
        if (Looper.myLooper() != null && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on a handler thread");
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}

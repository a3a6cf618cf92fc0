package a8;

import android.os.Build;

import java.util.Objects;

/** The app's null-safe equality check and the running platform level. */
public final class l0_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private l0_2() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}

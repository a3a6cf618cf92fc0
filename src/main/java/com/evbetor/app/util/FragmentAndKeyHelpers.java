package com.evbetor.app.util;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The app's small shared helpers: starting a fragment transaction, joining a key and passing a
 * value through unchanged.
 */
public final class FragmentAndKeyHelpers {
    private FragmentAndKeyHelpers() {
    }

    /** Starts a transaction on the manager; same names the checked value. */
    public static FragmentTransaction beginTransaction(FragmentManager fragmentManager, Object same) {
        return fragmentManager.beginTransaction();
    }

    /** prefix + value + suffix. */
    public static String join(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Returns the value unchanged. */
    public static Object same(Object value) {
        return value;
    }
}

// Stand-in for MMKV (its native library can't load under Robolectric): a small working key-value store on SharedPreferences, one file per store id.
package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> STORES = new HashMap<>();
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Remembers the application context; returns the directory the stores live in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    private static Context context() {
        if (appContext == null) {
            try {
                // like the app's own first access: the running application
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) initialize(app);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return appContext;
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (STORES) {
            MMKV kv = STORES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(context().getSharedPreferences("mmkv_" + mmapID.replace('/', '_'), Context.MODE_PRIVATE));
                STORES.put(mmapID, kv);
            }
            return kv;
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public boolean encode(String key, @Nullable String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    @Nullable
    public String decodeString(String key) {
        return decodeString(key, null);
    }

    @Nullable
    public String decodeString(String key, @Nullable String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    /** The keys stored, or null when the store is empty. */
    @Nullable
    public String[] allKeys() {
        String[] keys = prefs.getAll().keySet().toArray(new String[0]);
        return keys.length == 0 ? null : keys;
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }
}

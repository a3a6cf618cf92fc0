package prefs

import android.content.SharedPreferences
import app.dispatch.AppHelper

/**
 * The app's settings file (the one AppHelper.mPreferences2 holds), read and written in the
 * (default, key) and (key, value) forms its callers use.
 */
class PreferenceStore private constructor() {
    companion object {
        private val instance = PreferenceStore()

        @JvmStatic
        fun getInstance(): PreferenceStore = instance

        @JvmStatic
        fun getDefault(): PreferenceStore = instance

        @JvmStatic
        val mPreferences: SharedPreferences
            get() = AppHelper.mPreferences2
    }

    fun getString(key: String): String? = mPreferences.getString(key, null)

    fun putString(key: String, value: String) = mPreferences.edit().putString(key, value).apply()

    fun getLong(defaultValue: Long, key: String): Long = mPreferences.getLong(key, defaultValue)

    fun putLong(value: Long, key: String) = mPreferences.edit().putLong(key, value).apply()

    fun getInt(defaultValue: Int, key: String): Int = mPreferences.getInt(key, defaultValue)

    fun putInt(value: Int, key: String) = mPreferences.edit().putInt(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mPreferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = mPreferences.edit().putBoolean(key, value).apply()
}

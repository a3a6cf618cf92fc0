/*
 * Hands the activity the stored uri string whenever the "deeplink" preference changes; other keys,
 * and a removed or null value, are ignored.
 */
package com.evbetor.app.ui

import android.content.SharedPreferences

class DeepLinkPreferenceListener(private val activity: MainActivity) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if ("deeplink" == key) {
            val uriString = sharedPreferences.getString(key, null)
            uriString?.let { activity.handleDeepLink(it) }
        }
    }
}

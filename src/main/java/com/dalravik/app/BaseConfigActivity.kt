/*
 * Applies a saved font scale and a Chinese locale to each activity context before it attaches. On
 * every resume, it warns when the network clock offset is beyond 300. Both overrides are final, so
 * subclasses keep this behavior.
 */
package com.dalravik.app

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.evbetor.app.util.AppUtils

import app.tasks.AppPreferences
import com.evbetor.app.injection.AppInjector

import java.util.Locale

import kotlin.math.abs

abstract class BaseConfigActivity : AppCompatActivity() {

    public final override fun attachBaseContext(base: Context) {
        val configuration = base.resources.configuration

        // 设置字体大小
        configuration.fontScale = AppPreferences.mPreferences.getFloat("app_font_scale", 1.0f)

        val country = Locale.getDefault().country
        val script = Locale.getDefault().script.lowercase(Locale.getDefault())

        // Script outranks country, so zh-Hant with country CN gives traditional Chinese.
        val sysLocale = when (script) {
            "hans" -> Locale.SIMPLIFIED_CHINESE
            "hant" -> Locale.TRADITIONAL_CHINESE
            else -> when (country) {
                "CN", "MY", "SG" -> Locale.SIMPLIFIED_CHINESE
                "HK", "MO", "TW" -> Locale.TRADITIONAL_CHINESE
                else -> Locale.getDefault()
            }
        }

        // Every result other than simplified Chinese, English included, ends as traditional
        // Chinese.
        when (sysLocale) {
            Locale.SIMPLIFIED_CHINESE -> configuration.setLocale(Locale.SIMPLIFIED_CHINESE)
            Locale.TRADITIONAL_CHINESE -> configuration.setLocale(Locale.TRADITIONAL_CHINESE)
            else -> configuration.setLocale(Locale.TRADITIONAL_CHINESE)
        }

        super.attachBaseContext(base.createConfigurationContext(configuration))
    }

    public final override fun onResume() {
        super.onResume()
        val offset = AppInjector.coreStore.network.headerInterceptor.timeOffset
        // Offsets beyond 300 in either direction, such as -301 or 301, show the warning; exactly
        // 300 does not.
        if (abs(offset) > 300L) {
            AppUtils.showToast(this, "您設備的時間不正確，請調整設備時間")
        }
    }
}

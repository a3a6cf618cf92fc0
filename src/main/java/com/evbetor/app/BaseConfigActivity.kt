/*
 * Adjusts every activity's configuration before its resources are used. When the base context is
 * attached, the app's own font scale replaces the system one and a Chinese locale is forced.
 * getResources reapplies the font scale if it has drifted. Each resume warns when the server time
 * offset is too large.
 */
package com.evbetor.app

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import app.dispatch.AppHelper
import java.util.Locale
import kotlin.math.abs

abstract class BaseConfigActivity : AppCompatActivity() {
    var savedFontScale = 1.0f

    final override fun attachBaseContext(base: Context) {
        val newConfiguration = base.resources.configuration
        savedFontScale = newConfiguration.fontScale
        newConfiguration.fontScale = AppHelper.getAppFontScale()

        // 如果是繁体与简体，则要进行相应的切换
        when (AppUtils.getChineseLocale()) {
            // Any result other than simplified Chinese ends up as traditional Chinese.
            Locale.SIMPLIFIED_CHINESE ->
                newConfiguration.setLocale(Locale.SIMPLIFIED_CHINESE)

            Locale.TRADITIONAL_CHINESE ->
                newConfiguration.setLocale(Locale.TRADITIONAL_CHINESE)

            // 其他语音恢复成繁体显示
            else ->
                newConfiguration.setLocale(Locale.TRADITIONAL_CHINESE)
        }
        super.attachBaseContext(base.createConfigurationContext(newConfiguration))
    }

    final override fun getResources(): Resources {
        val resources = super.getResources()
        // The configuration is only updated when the scale differs, so repeated calls do no extra
        // work.
        if (resources != null && resources.configuration.fontScale != AppHelper.getAppFontScale()) {
            val newConfiguration = resources.configuration
            newConfiguration.fontScale = AppHelper.getAppFontScale()
            resources.updateConfiguration(newConfiguration, resources.displayMetrics)
        }
        return resources!!
    }

    override fun onResume() {
        super.onResume()
        // 检测设备时间跟后台时间差
        val timeOffset = AppInjector.coreStore.remoteSource.headerInterceptor.timeOffset
        // The absolute value is compared; for example, an offset of -301 shows the toast while 300
        // does not.
        if (abs(timeOffset) > 300) {
            // 五分钟=300(s)
            AppUtils.showToast(this, "您設備的時間不正確，請調整設備時間")
        }
    }
}

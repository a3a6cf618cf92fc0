/*
 * Creates a high-performance Wi-Fi lock, or null when no Wi-Fi service is returned; it is not
 * reference-counted, so one release() frees it.
 */
package com.evbetor.app.tts

import android.net.wifi.WifiManager
import util.ContextUtils

/**
 * 朗读时使用的 WiFi 锁
 */
object WifiLockLambda
    : () -> WifiManager.WifiLock? {

    override fun invoke(): WifiManager.WifiLock? {
        return (ContextUtils.systemService("wifi") as WifiManager?)
            ?.createWifiLock(
                WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                "legend:AudioPlayService"
            )
            ?.apply { setReferenceCounted(false) }
    }
}

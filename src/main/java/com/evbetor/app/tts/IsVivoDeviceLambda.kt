/*
 * Reports whether the device maker is vivo, compared case-insensitively.
 */
package com.evbetor.app.tts

import android.os.Build

/**
 * 判断当前设备是否为 vivo
 */
object IsVivoDeviceLambda
    : () -> Boolean {

    override fun invoke(): Boolean {
        return Build.MANUFACTURER.equals("vivo", ignoreCase = true)
    }
}

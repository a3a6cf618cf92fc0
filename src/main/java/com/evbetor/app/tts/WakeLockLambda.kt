/*
 * Creates a partial wake lock that keeps the CPU on; it is not reference-counted, so one release()
 * frees it regardless of acquires.
 */
package com.evbetor.app.tts

import android.os.PowerManager
import util.ContextUtils

/**
 * 朗读时保持 CPU 运行的唤醒锁
 */
object WakeLockLambda
    : () -> PowerManager.WakeLock {

    override fun invoke(): PowerManager.WakeLock {
        return (ContextUtils.systemService("power") as PowerManager).newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, "legend:ReadAloudService"
        ).apply { setReferenceCounted(false) }
    }
}

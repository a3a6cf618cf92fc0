/*
 * Rebuilds the read-aloud notification and reposts it under the service's notification id,
 * replacing the one shown before.
 */
package com.evbetor.app.tts

import android.app.NotificationManager
import android.util.Log
import util.ContextUtils

/**
 * 更新朗读通知
 */
class UpReadAloudNotificationLambda(
    private val service: BaseReadAloudService
) : () -> Any {

    override fun invoke(): Any {
        return try {
            val notificationBuilder = service.buildNotification()
            val notificationManager = ContextUtils.systemService("notification") as NotificationManager
            notificationManager.notify(service.notificationId, notificationBuilder.build())
        } catch (e: Exception) {
            Log.d("BaseReadAloudService", "创建朗读通知出错," + e.localizedMessage)
        }
    }
}

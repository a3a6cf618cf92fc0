package util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object NotificationChannels {
    /** Creates (or updates) a low-importance notification channel; nothing before Android 8. */
    @JvmStatic
    fun create(context: Context, channelId: String, nameRes: Int, descriptionRes: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(channelId, context.getString(nameRes), NotificationManager.IMPORTANCE_LOW)
        if (descriptionRes != 0) channel.description = context.getString(descriptionRes)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }
}

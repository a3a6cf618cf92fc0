/*
 * Receives Firebase Cloud Messaging pushes and acts on them in one of two ways. Data-only messages
 * carrying a "data_action" key go to a handler looked up through MessageHandlerFactory. Messages
 * with a notification payload are posted as a system notification whose tap opens an activity in
 * this app. On Android O and later the notification channel is created before posting if it does
 * not exist yet. A new registration token is saved under "fcm_token" in AppHelper preferences, and
 * then a push registration is enqueued.
 */
package com.elritix.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import and.legendnovel.app.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import androidx.core.content.edit
import app.dispatch.AppHelper

class FCMService : FirebaseMessagingService() {
    private val TAG = "FCMService"

    /**
     * Resolved on first use, then shared by the channel check and by notify.
     */
    private val mNotificationManager by lazy {
        applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Debug messages are built but not written anywhere
        "From: ${remoteMessage.from}"
        // A message that has both data and a notification payload skips this branch and is only
        // displayed; data without "data_action" is dropped.
        if (remoteMessage.data.isNotEmpty() && remoteMessage.notification == null) {
            "Message data payload: ${remoteMessage.data}"
            remoteMessage.data["data_action"]?.let {
                MessageHandlerFactory.getHandler(applicationContext, it)
                    .handleMessage(remoteMessage.data)
            }
        }
        remoteMessage.notification?.let {
            "Message Notification Body: ${it.body}"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = applicationContext.getString(R.string.notification_channel_id)
                val channelName = applicationContext.getString(R.string.notification_channel_name)
                // The channel is registered only when absent, so later messages reuse it; the
                // builder below names the same id, which NotificationCompat ignores before O.
                if (mNotificationManager.getNotificationChannel(channelId) == null) {
                    val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                    channel.description = channelName
                    mNotificationManager.createNotificationChannel(channel)
                }
            }
            NotificationCompat.Builder(
                applicationContext,
                applicationContext.getString(R.string.notification_channel_id)
            ).setAutoCancel(true)
                .apply {
                    setSmallIcon(R.mipmap.ic_launcher)
                    // The intent carries the message payload as extras, so the opened activity can
                    // read the data.
                    val intent = remoteMessage.toIntent()
                    val clickAction = it.clickAction
                    clickAction?.let {
                        val packageManager = application.packageManager
                        // The click action is used as the intent action only if some activity
                        // accepts it with the DEFAULT category.
                        val ics = packageManager.queryIntentActivities(
                            Intent(it).addCategory(Intent.CATEGORY_DEFAULT),
                            PackageManager.GET_RESOLVED_FILTER
                        )
                        if (ics.size > 0) {
                            intent.action = it
                        } else {
                            // For example, a click action no activity declares falls back to the
                            // launcher entry point (MAIN plus LAUNCHER) instead of an intent
                            // nothing would resolve.
                            intent.action = Intent.ACTION_MAIN
                            intent.addCategory(Intent.CATEGORY_LAUNCHER)
                        }
                    }
                    // Pinning the package keeps the tap inside this app even when another app
                    // declares the same action.
                    intent.`package` = applicationContext.packageName
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // Each notification uses its own id as request code, so FLAG_CANCEL_CURRENT
                    // does not cancel the PendingIntent of an earlier notification.
                    val notificationId = System.currentTimeMillis().toInt()
                    setContentIntent(
                        PendingIntent.getActivity(
                            applicationContext,
                            notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT
                        )
                    )
                    setContentTitle(it.title)
                    setContentText(it.body)
                    setDefaults(NotificationCompat.DEFAULT_ALL)
                    setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    // The same millisecond-derived id serves as both the request code and the
                    // notification id, so each push shows as its own entry.
                    mNotificationManager.notify(notificationId, build())
                }

        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is stored before the registration is enqueued, so the queued work can read it
        // from preferences.
        AppHelper.mPreferences.edit {
            putString("fcm_token", token)
        }
        AppHelper.enqueuePushRegister()
    }
}

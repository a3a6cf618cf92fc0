package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

/**
 * The parts of a notification as the player notification sets them one by one; build() turns
 * them into a NotificationCompat notification on [channelId].
 */
class NotificationBuilder(val context: Context, val channelId: String) {
    val actions = ArrayList<NotificationCompat.Action>()

    /** Template whose icon, when, defaults and deleteIntent build() copies. */
    val notification = Notification()
    var contentView: RemoteViews? = null
    var bigContentView: RemoteViews? = null
    var visibility = NotificationCompat.VISIBILITY_PRIVATE
    var color = NotificationCompat.COLOR_DEFAULT
    var colorized = false
    var colorizedSet = false

    /** The badge icon type. */
    var accentColor = NotificationCompat.BADGE_ICON_NONE
    var priority = NotificationCompat.PRIORITY_DEFAULT
    var showWhen = true
    var usesChronometer = false
    var contentIntent: PendingIntent? = null
    private var flags = 0

    /** Sets or clears a Notification.FLAG_* bit, e.g. 2 (ongoing). */
    fun setFlag(mask: Int, value: Boolean) {
        flags = if (value) flags or mask else flags and mask.inv()
    }

    fun build(): Notification = NotificationCompat.Builder(context, channelId).apply {
        actions.forEach { addAction(it) }
        setSmallIcon(notification.icon)
        setWhen(notification.`when`)
        setDefaults(notification.defaults)
        setDeleteIntent(notification.deleteIntent)
        setCustomContentView(contentView)
        setCustomBigContentView(bigContentView)
        setVisibility(visibility)
        setOngoing(flags and Notification.FLAG_ONGOING_EVENT != 0)
        setColor(color)
        if (colorizedSet) setColorized(colorized)
        setBadgeIconType(accentColor)
        setPriority(priority)
        setShowWhen(showWhen)
        setUsesChronometer(usesChronometer)
        setContentIntent(contentIntent)
    }.build()
}

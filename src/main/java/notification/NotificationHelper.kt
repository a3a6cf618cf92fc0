package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Gives the app's notification manager, which tells whether the user allows notifications.
 */
class NotificationHelper(context: Context) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}

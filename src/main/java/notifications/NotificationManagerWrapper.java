package notifications;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The system notification manager with the app context it was made from, and the one dispatcher
 * that side-channel notifications share.
 */
public final class NotificationManagerWrapper {
    /** Guards the creation of {@link #sideChannelDispatcher}. */
    public static final Object sideChannelLock = new Object();

    /** Created on the first side-channel notification, then shared. */
    public static SideChannelDispatcher sideChannelDispatcher;

    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationManagerWrapper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

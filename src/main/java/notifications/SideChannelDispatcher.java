package notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Posts side-channel notifications off the caller's thread: message 0 carries a
 * {@link SideChannelNotification}, which is posted under its id.
 */
public final class SideChannelDispatcher implements Handler.Callback {
    public final Context context;
    public final Handler handler;

    public SideChannelDispatcher(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("NotificationSideChannel");
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        SideChannelNotification task = (SideChannelNotification) msg.obj;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(null, task.id, task.notification);
        return true;
    }
}

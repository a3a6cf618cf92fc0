/*
 * Ties the player notification's lifecycle to ReaderAudioService's foreground state, using the
 * service passed to the constructor.
 */
package com.dalravik.app.audio.service;

public final class ReaderServiceRef implements com.google.android.exoplayer2.ui.PlayerNotificationManager.NotificationListener {
    public final ReaderAudioService audioService;

    public ReaderServiceRef(ReaderAudioService readerAudioService) {
        this.audioService = readerAudioService;
    }

    /** An ongoing notification keeps the service in the foreground; a paused one lets it leave. */
    @Override
    public void onNotificationPosted(int notificationId, android.app.Notification notification, boolean ongoing) {
        if (ongoing) {
            // The service is started as a started service before startForeground, so it keeps
            // running once it is promoted.
            androidx.core.content.ContextCompat.startForegroundService(audioService.getApplicationContext(),
                    new android.content.Intent(audioService.getApplicationContext(), ReaderAudioService.class));
            audioService.startForeground(notificationId, notification);
        } else {
            // DETACH drops foreground status but leaves the notification showing, no longer tied
            // to the service.
            androidx.core.app.ServiceCompat.stopForeground(audioService, androidx.core.app.ServiceCompat.STOP_FOREGROUND_DETACH);
        }
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        // REMOVE also takes the notification down, then stopSelf ends the service whether or not
        // the user dismissed it.
        androidx.core.app.ServiceCompat.stopForeground(audioService, androidx.core.app.ServiceCompat.STOP_FOREGROUND_REMOVE);
        audioService.stopSelf();
    }
}

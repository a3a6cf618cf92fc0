package com.dalravik.app.audio.notification;

import com.google.android.exoplayer2.s1_2;
import com.google.android.exoplayer2.v1_2;

/**
 * Routes every listed player callback to scheduleUpdate and ignores the argument values.
 */
public final class PlaybackEventListener implements v1_2 {
    public final PlayerNotificationManager service;

    public PlaybackEventListener(PlayerNotificationManager playerNotificationManager) {
        this.service = playerNotificationManager;
    }

    /**
     * Arguments are discarded in every override. Only the fact that a callback fired matters, so
     * any of these changes asks for a refresh.
     */
    @Override // com.google.android.exoplayer2.v1_2
    public final void C(s1_2 value) {
        this.service.scheduleUpdate();
    }

    @Override // com.google.android.exoplayer2.v1_2
    public final void I(boolean flag) {
        this.service.scheduleUpdate();
    }

    @Override // com.google.android.exoplayer2.v1_2
    public final void V(int i) {
        this.service.scheduleUpdate();
    }

    @Override // com.google.android.exoplayer2.v1_2
    public final void l(boolean flag) {
        this.service.scheduleUpdate();
    }

    @Override // com.google.android.exoplayer2.v1_2
    public final void o(int i) {
        this.service.scheduleUpdate();
    }

    @Override // com.google.android.exoplayer2.v1_2
    public final void u(int i, boolean flag) {
        this.service.scheduleUpdate();
    }

    @Override // com.google.android.exoplayer2.v1_2
    public final void v() {
        this.service.scheduleUpdate();
    }
}

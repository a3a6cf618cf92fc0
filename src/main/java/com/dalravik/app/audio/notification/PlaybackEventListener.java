/*
 * Passes ExoPlayer state changes on to the notification manager. Each of the seven overridden
 * Player.Listener callbacks ignores its arguments and calls scheduleUpdate on the manager given to
 * the constructor. The affected changes are speed, playing, playback state, shuffle, repeat,
 * play-when-ready and first-frame events.
 */
package com.dalravik.app.audio.notification;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

public final class PlaybackEventListener implements Player.Listener {
    /**
     * Every callback routes here, so one listener instance serves exactly one manager for its
     * whole life.
     */
    public final PlayerNotificationManager service;

    public PlaybackEventListener(PlayerNotificationManager playerNotificationManager) {
        this.service = playerNotificationManager;
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
        // The new parameters are not read here; only the fact that something changed is passed on.
        this.service.scheduleUpdate();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsPlayingChanged(boolean flag) {
        this.service.scheduleUpdate();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        this.service.scheduleUpdate();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onShuffleModeEnabledChanged(boolean flag) {
        this.service.scheduleUpdate();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onRepeatModeChanged(int i) {
        this.service.scheduleUpdate();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayWhenReadyChanged(boolean flag, int i) {
        this.service.scheduleUpdate();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onRenderedFirstFrame() {
        this.service.scheduleUpdate();
    }
}

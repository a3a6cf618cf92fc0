/*
 * Releases a MediaPlayer once playback completes. The player released is the one given to the
 * constructor, not the one passed to onCompletion.
 */
package com.evbetor.app.tts;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final MediaPlayer player;

    public PlayerCompletionListener(MediaPlayer mediaPlayer, int i) {
        this.kind = i;
        this.player = mediaPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // All three branches call release on the same player, so kind has no effect on the
        // outcome.
        switch (this.kind) {
            case 0:
                this.player.release();
                break;
            case 1:
                this.player.release();
                break;
            default:
                this.player.release();
                break;
        }
    }
}

/*
 * Lists five playback states: none, buffering, playing, paused, stopped.
 */
package com.dalravik.app.audio.model

enum class PlaybackState {
    STATE_NONE,
    STATE_BUFFERING,  // Độ đệm
    STATE_PLAYING,
    STATE_PAUSED,
    STATE_STOPPED,
}

/*
 * Relays every audio focus change, with its focus code unchanged, to the static onAudioFocusChange
 * of ReaderAudioService$audioFocusListener$2; the class keeps no state.
 */
package com.dalravik.app.audio.service;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int audioFocus) {
        ReaderAudioService$audioFocusListener$2.onAudioFocusChange(audioFocus);
    }
}

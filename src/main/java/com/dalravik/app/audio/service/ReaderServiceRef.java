package com.dalravik.app.audio.service;

/**
 * Holds one fixed ReaderAudioService reference, which is never reassigned.
 */
public final class ReaderServiceRef {
    public final ReaderAudioService audioService;

    public ReaderServiceRef(ReaderAudioService readerAudioService) {
        this.audioService = readerAudioService;
    }
}

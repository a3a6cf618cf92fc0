package com.dalravik.app.audio.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalravik.app.audio.client.AudioClient

/**
 * Builds a BookAudioViewModel from the book, chapter, audio client and autoplay flag held here. A
 * requested class that BookAudioViewModel cannot be assigned to throws IllegalStateException.
 */
class AudioPlayerViewModelFactory(
    val bookId: Int,
    val chapterId: Int,
    val readerAudioServiceConnection: AudioClient,
    val autoPlay: Boolean
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if(!modelClass.isAssignableFrom(BookAudioViewModel::class.java)){
            throw IllegalStateException("not a valid class")
        }
        @Suppress("UNCHECKED_CAST")
        return BookAudioViewModel(bookId, chapterId, readerAudioServiceConnection, autoPlay) as T
    }

}

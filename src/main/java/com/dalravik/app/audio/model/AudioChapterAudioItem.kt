/*
 * Carries one audio chapter as a Parcelable so it can be passed between components, and maps its
 * fields to the names the player reads.
 */
package com.dalravik.app.audio.model

import android.os.Parcel
import android.os.Parcelable
import creators.AudioChapterAudioItemCreator

data class AudioChapterAudioItem(
    val chapterName: String,
    val bookId: String,
    val bookName: String,
    val source: String,
    val id: String,
    val duration: Int,
    val img: String,
    var startPos: Int,
    val audioType: Int
) : Parcelable {

    /**
     * Writes the fields in a fixed order; AudioChapterAudioItemCreator must read them back in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterName)
        parcel.writeString(bookId)
        parcel.writeString(bookName)
        parcel.writeString(source)
        parcel.writeString(id)
        parcel.writeInt(duration)
        parcel.writeString(img)
        parcel.writeInt(startPos)
        parcel.writeInt(audioType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** The names the player and its controller read: media id, texts, cover, and progress in ms. */
    val mediaId: String get() = id
    val title: String get() = chapterName
    val displayTitle: String get() = chapterName
    val album: String get() = bookId
    val mediaUri: String get() = source
    val coverUrl: String get() = img
    /**
     * Treats duration as seconds: 90 becomes 90000 ms.
     */
    val maxProgress: Int get() = duration * 1000
    val currentProgress: Int get() = startPos
    /**
     * Writable alias of startPos, so setting it changes currentProgress too.
     */
    var startPosition: Int
        get() = startPos
        set(value) { startPos = value }

    companion object {
        @JvmField
        val CREATOR = AudioChapterAudioItemCreator()
    }
}

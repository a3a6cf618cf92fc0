package creators

import android.os.Parcel
import android.os.Parcelable
import com.dalravik.app.audio.model.AudioChapterAudioItem

/** Reads an AudioChapterAudioItem in the order its writeToParcel writes. */
class AudioChapterAudioItemCreator : Parcelable.Creator<AudioChapterAudioItem> {
    override fun createFromParcel(parcel: Parcel): AudioChapterAudioItem = AudioChapterAudioItem(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    )

    override fun newArray(size: Int): Array<AudioChapterAudioItem?> = arrayOfNulls(size)
}

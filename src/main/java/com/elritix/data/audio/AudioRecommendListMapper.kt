package com.elritix.data.audio

import com.elritix.data.audio.network.model.AudioRecommendListModel
import entity.ImageData
import app.audio.AudioOtherBook
import app.audio.AudioRecommendList

/**
 * Maps every recommended book and passes total through unchanged.
 */
object AudioRecommendListMapper : (AudioRecommendListModel) -> AudioRecommendList {
    override fun invoke(response: AudioRecommendListModel): AudioRecommendList {
        return AudioRecommendList(
            response.books.map {
                // Arguments are positional and must follow AudioOtherBook's parameter order. A
                // missing image stays null rather than becoming an empty ImageData.
                AudioOtherBook(
                    it.id,
                    it.bookName,
                    it.author,
                    it.cover,
                    it.intro,
                    it.category,
                    it.status,
                    it.wordCount,
                    it.image?.let { image -> ImageData(image.url, image.size) },
                    it.chapterCount,
                    it.lastUpdate,
                    it.score,
                    it.readCount,
                    it.tags,
                    it.isAudio,
                    it.updateTime
                )
            },
            response.total
        )
    }
}

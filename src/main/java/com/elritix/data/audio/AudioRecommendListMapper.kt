package com.elritix.data.audio

import com.elritix.data.audio.network.model.AudioRecommendListModel
import com.elritix.domain.model.Image
import app.audio.AudioOtherBook
import app.audio.AudioRecommendList

/**
 * Maps every recommended book and passes posId through unchanged.
 */
object AudioRecommendListMapper : (AudioRecommendListModel) -> AudioRecommendList {
    override fun invoke(response: AudioRecommendListModel): AudioRecommendList {
        return AudioRecommendList(
            ArrayList(response.books.map {
                // Arguments are positional and must follow AudioOtherBook's parameter order. A
                // missing image stays null rather than becoming an empty Image.
                AudioOtherBook(
                    it.id,
                    it.sectionId,
                    it.userId,
                    it.bookName,
                    it.tags,
                    it.status,
                    it.className,
                    it.subclassName,
                    it.cover?.let { image -> Image(image.vert, image.horz) },
                    it.score,
                    it.bookTag,
                    it.vipBookLabel,
                    it.totalPv,
                    it.wordCount,
                    it.volumeNumber,
                    it.bookInnerLevel
                )
            }),
            response.posId
        )
    }
}

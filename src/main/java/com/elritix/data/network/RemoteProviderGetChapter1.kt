/*
 * A function object that returns a copy of the chapter with its content decrypted by
 * ChapterCipher, using the given book id and the chapter's own id, and read as UTF-8.
 */
package com.elritix.data.network

import com.elritix.data.network.model.ChapterDetailModel
import crypto.ChapterCipher

class RemoteProviderGetChapter1(private val bookId: Int) :
    (ChapterDetailModel) -> ChapterDetailModel {
    override fun invoke(it: ChapterDetailModel): ChapterDetailModel {
        return it.copy(
            content = String(
                ChapterCipher.decrypt(
                    bookId,
                    it.chapterId,
                    it.content
                ), Charsets.UTF_8
            )
        )
    }

}

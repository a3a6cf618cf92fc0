/*
 * Decrypts each chapter with the book and chapter ids, reads the bytes as UTF-8, then passes the
 * text to ChapterCipher.transform.
 */
package com.elritix.data

import com.elritix.data.network.model.EndPageBookModel
import crypto.ChapterCipher

/** Decrypts the content of every chapter in place. */
internal object EndPageChapterDecoder : (EndPageBookModel) -> EndPageBookModel {
    /**
     * Returns the mutated input, not a copy.
     */
    override fun invoke(it: EndPageBookModel) = it.also { dto ->
        dto.chapters.forEach { ch ->
            ch.content = ChapterCipher.transform(
                ChapterCipher.decrypt(dto.bookId, ch.id, ch.content).toString(Charsets.UTF_8)
            )
        }
    }
}

/*
 * Holds a chapter's book fields, unlock price and flag, and detail content as one
 * AudioChapterState variant.
 */
package com.dalravik.app.audio.model

import com.elritix.domain.audio.model.AudioChapterDetail

data class AudioChapterReady(
    val bookId: String,
    val bookName: String,
    val subClass: String,
    val bookCover: String,
    val chapterId: String,
    val unlockPrice: Int,
    val actualUnlock: Boolean,
    val content: AudioChapterDetail
) :
    AudioChapterState()

package com.evbetor.app.service

import android.os.Message
import app.dispatch.BookExtensionFetcher
import com.dalravik.app.search.AudioSearchFunctionAdapter
import com.elritix.domain.model.ChapterDetail

class DownloadTask(val service: BookDownloadService, val bookId: Int, val name: String, val downloadAll: Boolean) : Runnable {

    override fun run() {
        service.downloadState = 1
        service.apply {
            handler.apply {
                val data = repository
                try {
                    service.bookId = this@DownloadTask.bookId
                    service.bookName = this@DownloadTask.name
                    sendEmptyMessage(1)
                    val catalogList = data.syncBookExtension(this@DownloadTask.bookId, false).blockingGet()
                    val subInfo = data.getSubscriptionChapterIds(this@DownloadTask.bookId).blockingGet()
                    val chapterIds = mutableListOf<Int>()
                    // Fully subscribed books queue every catalog chapter; otherwise free chapters
                    // (isVip == 0) come first, then the subscribed ids.
                    if (subInfo.allSubscribed) {
                        chapterIds += catalogList.map { it.id }
                    } else {
                        chapterIds += catalogList.filter { it.isVip == 0 }.map { it.id }
                        chapterIds += subInfo.chapterIds
                    }
                    chapterIds.forEachIndexed { index, it ->
                        service.downloadState = 1
                        // blockingGet makes chapters download strictly one after another on the
                        // executor thread.
                        val detail = BookExtensionFetcher.fetchChapterDetail(data, this@DownloadTask.bookId, it, downloadAll).doOnSuccess(AudioSearchFunctionAdapter(26) { _: ChapterDetail ->
                                Message().apply {
                                    // Zero-based index over total, e.g. the third of 10 chapters
                                    // reports 2 of 10.
                                    arg1 = index
                                    arg2 = chapterIds.size
                                    what = 5
                                }.run { //上报进度
                                    service.handler.sendMessage(this)
                                }
                            }).blockingGet()
                    }
                    // Reached only when every fetch succeeded; with no chapter ids it is reached
                    // at once.
                    service.downloadState = 2
                    sendEmptyMessage(2)
                } catch (e: Exception) {
                    // One failed chapter skips all remaining chapters.
                    service.downloadState = 3
                    service.handler.sendEmptyMessage(3)
                }
            }
        }
    }
}

package com.evbetor.app.service

import android.os.Message
import com.evbetor.app.injection.AppInjector

/**
 * Keeps a book's chapters on the device: every chapter the reader may read (the free ones, then
 * the bought ones; all of them when the whole book is bought), one after another.
 */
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
                    val catalogList = AppInjector.provideChapterRepository().getCatalog(this@DownloadTask.bookId).blockingGet()
                    val subInfo = data.getSubscriptionChapterIds(this@DownloadTask.bookId).blockingGet().toSet()
                    val chapterIds = mutableListOf<Int>()
                    // Fully subscribed books queue every catalog chapter; otherwise free chapters
                    // (vip == 0) come first, then the subscribed ids.
                    if (catalogList.all { it.vip == 0 || it.id in subInfo }) {
                        chapterIds += catalogList.map { it.id }
                    } else {
                        chapterIds += catalogList.filter { it.vip == 0 }.map { it.id }
                        chapterIds += catalogList.filter { it.vip != 0 && it.id in subInfo }.map { it.id }
                    }
                    val shelf = AppInjector.provideBookshelfRepository()
                    chapterIds.forEachIndexed { index, it ->
                        service.downloadState = 1
                        // blockingGet makes chapters download strictly one after another on the
                        // executor thread; each is kept on the device by the repository.
                        shelf.getChapterContent(this@DownloadTask.bookId, it, false, true, false, "read", downloadAll).blockingGet()
                        Message().apply {
                            // Zero-based index over total, e.g. the third of 10 chapters reports
                            // 2 of 10.
                            arg1 = index
                            arg2 = chapterIds.size
                            what = 5
                        }.run { //上报进度
                            service.handler.sendMessage(this)
                        }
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

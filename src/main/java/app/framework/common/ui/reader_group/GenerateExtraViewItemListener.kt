/*
 * Handles a tap in the extra view's list. For VIP items, rate id 4 records the current chapter,
 * shows loading and starts a batch download. Other rates subscribe the first position ids of a
 * list of chapters built from the catalog. Non-VIP taps open the payment dialog instead.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.CatalogItem
import xi.ItemListener

internal class GenerateExtraViewItemListener(private val fragment: WelvaNoFragment) : ItemListener {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(position: Int, isVip: Boolean, isFree: Boolean, bookRatesId: Int) {
        if (isVip) {
            if (bookRatesId == 4) {
                fragment.pendingChapterId = fragment.viewModel().currentChapter().id
                fragment.showLoading(true)
                fragment.viewModel().downloadBatch()
            } else {
                fragment.viewModel().chapterRequestSubject.onNext(isFree)
                fragment.viewModel().run {
                    val result = catalogSubject.value
                    if (result != null) {
                        val chapters = result.data as List<CatalogItem>?
                        if (chapters != null) {
                            // Stays true until the current chapter has been passed in the catalog
                            var beforeCurrentChapter = true
                            val list = ArrayList<Int>()
                            // For a free book, or while freeEndTime (in seconds) is still ahead,
                            // the list stays empty and an empty id array is sent.
                            if (!isFreeBook && freeEndTime <= System.currentTimeMillis() / 1000) {
                                for (item in chapters) {
                                    val chapterId = item.chapterId
                                    // The current chapter is added first, whatever its lock state.
                                    // Earlier chapters are skipped, and later ones are kept only
                                    // if locked and not yet loaded.
                                    if (chapterId == mCurrentChapter.id) {
                                        list.add(chapterId)
                                        beforeCurrentChapter = false
                                        continue
                                    }
                                    if (item.lockState != 0 && !beforeCurrentChapter && chapterId !in loadedChapterIds) {
                                        list.add(item.chapterId)
                                    }
                                }
                            }
                            // Example: with list [7, 9, 12] and position 2, ids is [7, 9]. A
                            // position past the end is capped at list.size.
                            val ids = list.subList(0, minOf(position, list.size)).toIntArray()
                            bookshelfRepository.getSubscribedChapters(bookId, ids)
                                .doOnComplete(SubscribeChaptersAction(this, ids))
                                .doOnError(SubscribeChaptersDisposable(this))
                                .subscribe()
                                .let(disposables::add)
                        }
                    }
                }
            }
        } else {
            // Opens the payment dialog for the current book with source "reader" and code 1917, as
            // a child fragment.
            app.dispatch.MultiRoleHelper.paymentDialogWithDefaults(
                null, fragment.currentBookId().toString(), null, null, null,
                null, null, "reader", null, null, 1917
            ).show(fragment.childFragmentManager, "PaymentDialogFragment")
        }
    }
}

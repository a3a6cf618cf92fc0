/*
 * Turns a preloaded chapter state into a reader content item and emits it, paired with a chapter
 * code, on the chapter pair subject. A ready chapter becomes a text page carrying its bookmark
 * positions. A chapter that needs action becomes a login, unlock, payment or preview page, chosen
 * by its code and the user's balance. When an unlock page is chosen, the download list from the
 * pair is adjusted before it is attached.
 */
package app.framework.common.ui.reader_group

import app.chapter.state.ChapterContentPage
import chapter.ChapterItem
import app.chapter.state.ChapterNeedAction
import app.chapter.state.ChapterReady
import chapter.ContentPage
import app.chapter.state.LoginPage
import app.chapter.state.PaymentPage
import app.chapter.state.UnlockChapterItem
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import kotlin.Pair
import app.bookstore.model.ChapterDownloadItem
import app.bookstore.model.ChapterDownloadList
import app.reader.page.ContentItem

internal class PreloadChapterConsumer(
    private val book: BookReaderViewModel,
    private val chapterId: Int,
    private val direction: Int
) : Function1<Pair<ChapterItem, ChapterDownloadList>, Unit> {
    /**
     * Only ChapterReady and ChapterNeedAction produce output; any other chapter state emits
     * nothing.
     */
    override fun invoke(pair: Pair<ChapterItem, ChapterDownloadList>) {
        val first = pair.first
        if (first is ChapterReady) {
            // Bookmarks are looked up by the requested chapterId, while the page itself is built
            // with the id from the loaded content.
            val bookmarks = book.bookmarkRepository.getBookmarks(chapterId, book.bookId, AppInjector.getCoreStoreCount())
            // Duplicates are removed so each bookmarked position appears once: positions [12, 12,
            // 40] become [12, 40].
            val positions = bookmarks.map { it.chapterPosition }.distinct().toMutableList()
            val content = first.content
            val id = content.id
            val page = ContentPage(
                id, content.name, content.content, first.preChapterId, first.nextChapterId,
                content.prevChapter == null, positions, book.textSize
            )
            val item = ContentItem(id, -1, direction, false, page)
            book.chapterPairSubject.onNext(Pair(item, first.content.chapterCode))
        } else if (first is ChapterNeedAction) {
            val chapter = first.chapter
            val id = chapter.id
            val content = chapter.content
            // Uses the chapter's own content as preview text, or the state's desc when that
            // content is blank, and turns non-breaking spaces into plain spaces.
            var desc = (if (content.isBlank()) first.desc else content).replace("\u00a0", " ", false)
            // Limit the preview text to 200 characters
            if (desc.length > 200) {
                // A 250-character preview becomes its first 200 characters plus "...", 203
                // characters in all.
                desc = desc.substring(0, 200) + "..."
            }
            val unlockHint = first.unlockHint
            val code = first.code
            val item: ContentItem
            // Code 5002 leads to a login page, codes 9006 and 9008 lead to an unlock or payment
            // page, and any other code gets a preview page that carries the ad countdown.
            if (code != 5002) {
                if (code != 9006 && code != 9008) {
                    val page = ChapterContentPage(id, first.prevChapterId, first.nextChapterId, chapter.name, desc, book.adCountdown)
                    item = ContentItem(id, -1, direction, false, page)
                } else {
                    // Without an unlock hint, the item is emitted with a null page.
                    val page = if (unlockHint != null) {
                        val balance = first.balance
                        // A missing balance, or a missing premium or coin value, counts as 0.
                        val total = (balance?.premium ?: 0) + (balance?.coin ?: 0)
                        // The user can afford the chapter when dedicated premium plus premium plus
                        // coin reaches the real price. With 10, 30 and 20, a price of 55 gives 60
                        // ≥ 55 and an unlock page, while a price of 70 gives a payment page.
                        if (unlockHint.dedicatedPremium + total >= unlockHint.realPrice) {
                            val items = ArrayList<ChapterDownloadItem>()
                            var extraItem: ChapterDownloadItem? = null
                            // Every entry numbered -1 is left out of items. At most one renumbered
                            // copy is added back after the loop, and the last qualifying entry
                            // wins.
                            for (downloadItem in pair.second.items) {
                                // An entry with chapter number -1 is resolved against the catalog position
                                if (downloadItem.chapterNum == -1) {
                                    // The chapter count comes from the catalog list, then the
                                    // book's chapter count, then 0.
                                    val count = book.catalogList.k()?.data?.size
                                        ?: book.bookSubject.value?.book?.chapterCount
                                        ?: 0
                                    // The position is the chapter's index in the catalog, found by
                                    // matching ids, or -1 when there is no catalog or no match.
                                    var position = book.catalogList.k()?.data
                                        ?.let { AppUtils.indexOfFirst(it, PreloadItemMatcher(chapter)) }
                                        ?: -1
                                    // If the chapter is not found, its code stands in for the
                                    // position: chapterCode 10 gives position 9.
                                    if (position < 0) {
                                        position = chapter.chapterCode - 1
                                    }
                                    // With 50 chapters and position 9, the target number is 50 − 9
                                    // = 41.
                                    val targetNum = count - position
                                    // The copy is made only if no existing entry already uses the
                                    // target number, so no two entries share a number.
                                    if (pair.second.items.firstOrNull { it.chapterNum == targetNum } == null) {
                                        val copied = downloadItem.copy(chapterNum = targetNum)
                                        copied.unlockType = unlockHint.type
                                        extraItem = copied
                                    }
                                    continue
                                }
                                items.add(downloadItem)
                            }
                            if (extraItem != null) {
                                items.add(extraItem)
                            }
                            // If no entry is numbered 1 and the unlock type is not 4, an entry for
                            // the current chapter, priced from the unlock hint, is put at the
                            // front. Its seventh argument is 0 when the original and real prices
                            // are equal, otherwise 1.
                            if (items.firstOrNull { it.chapterNum == 1 } == null && unlockHint.type != 4) {
                                items.add(
                                    0,
                                    ChapterDownloadItem(
                                        1, chapter.name, chapter.name, 1, unlockHint.discount, unlockHint.discountText,
                                        if (unlockHint.originalPrice == unlockHint.realPrice) 0 else 1,
                                        unlockHint.originalPrice, unlockHint.realPrice, unlockHint.discountText, chapter.id
                                    )
                                )
                            }
                            // The adjusted list replaces the items of a copy of the download list
                            // from the pair; the list object itself is not modified.
                            UnlockChapterItem(
                                id, first.prevChapterId, first.nextChapterId, first.balance, unlockHint,
                                pair.second.copy(items = items), chapter.name, desc
                            )
                        } else {
                            PaymentPage(id, first.prevChapterId, first.nextChapterId, first.balance, unlockHint, chapter.name, desc)
                        }
                    } else {
                        null
                    }
                    item = ContentItem(id, -1, direction, false, page)
                }
            } else {
                // For code 5002 the login page is built only when an unlock hint exists; otherwise
                // the page is null.
                val page = if (unlockHint != null) {
                    LoginPage(id, first.prevChapterId, first.nextChapterId, chapter.name, desc)
                } else {
                    null
                }
                item = ContentItem(id, -1, direction, false, page)
            }
            // The paired code comes from the state's detail, or 0 if there is none.
            book.chapterPairSubject.onNext(Pair(item, first.detail?.chapterCode ?: 0))
        }
    }
}

/*
 * Handles a fetched chapter with its download list and pushes the page to show onto
 * chapterPairSubject. A ChapterReady item becomes a readable ChapterPager with its bookmarks. A
 * ChapterNeedAction item becomes a login, payment, unlock or plain content page chosen by its
 * code, with a preview of at most 200 characters. Both kinds become mCurrentChapter; any other
 * item kind emits nothing.
 */
package app.framework.common.ui.reader_group

import app.chapter.state.ChapterContentPage
import app.chapter.state.ChapterItem
import app.chapter.state.ChapterNeedAction
import app.chapter.state.ChapterPager
import app.chapter.state.ChapterReady
import app.chapter.state.LoginPage
import app.chapter.state.PaymentPage
import app.chapter.state.UnlockChapterItem
import com.evbetor.app.injection.AppInjector
import app.bookstore.model.BookDetail
import app.bookstore.model.Bookmark
import app.bookstore.model.CatalogItem
import app.bookstore.model.ChapterDownloadItem
import app.bookstore.model.ChapterDownloadList
import app.reader.page.ContentItem
import state.EmptyState
import state.LoadResult

internal class RequestChapterConsumer(
    private val viewModel: BookReaderViewModel,
    private val chapterId: Int,
    private val initChapterIdFirst: Boolean,
    private val position: Int,
    private val direction: Int,
    private val unlockSelected: Int
) : Function1<Pair<ChapterItem, ChapterDownloadList>, Unit> {
    override fun invoke(pair: Pair<ChapterItem, ChapterDownloadList>) {
        val item = pair.first
        if (item is ChapterReady) {
            // Bookmarks are looked up by the requested chapterId, not the loaded content id, and
            // only their positions are kept, without duplicates: positions 120, 120, 480 give
            // [120, 480].
            val bookmarks = viewModel.bookmarkRepository.getBookmarks(
                chapterId, viewModel.bookId, AppInjector.getCoreStoreCount()
            ).map {
                (it as Bookmark).chapterPosition
            }.distinct().toMutableList()

            val content = item.content
            val chapterIndex = content.id
            // The chapter, its detail and its id in preloadedIds are recorded before the page is
            // emitted.
            viewModel.mCurrentChapter = item
            viewModel.chapterDetail = content
            viewModel.preloadedIds.add(chapterIndex)

            // chapterIndex follows the loaded chapter only when initChapterIdFirst is set.
            if (initChapterIdFirst) {
                viewModel.chapterIndex = chapterIndex
            }

            // The pager's first-chapter flag is true when the content has no prevChapter, and the
            // view model's fontSize is read at this moment.
            val chapterItem = ContentItem(
                chapterIndex,
                position,
                direction,
                true, ChapterPager(
                    chapterIndex,
                    content.name,
                    content.content,
                    item.preChapterId,
                    item.nextChapterId,
                    content.prevChapter == null,
                    bookmarks,
                    viewModel.fontSize
                )
            )
            // The page is keyed by the content's chapterCode, and only this branch then sends
            // EmptyState on startSubject.
            viewModel.chapterPairSubject.onNext(chapterItem to item.content.chapterCode)
            viewModel.startSubject.onNext(EmptyState)
        } else if (item is ChapterNeedAction) {
            // Unlike the ready branch, this one first emits false on chapterRequestSubject and
            // leaves chapterDetail and preloadedIds untouched.
            viewModel.chapterRequestSubject.onNext(false)

            val content = item.chapter
            viewModel.mCurrentChapter = item
            val chapterIndex = content.id

            if (initChapterIdFirst) {
                viewModel.chapterIndex = chapterIndex
            }

            // The preview is the chapter's own content when it is non-blank; null or
            // whitespace-only content falls back to the item's desc.
            var text = content.content
            val desc = if (text.isNullOrBlank().not()) {
                text!!
            } else {
                item.desc
            }

            // Non-breaking spaces become ordinary spaces before the length check.
            var baseText = desc.replace(
                "\u00A0", " "
            )

            // Previews longer than 200 characters are cut to 200 and get "...", so 350 characters
            // become 203; exactly 200 stay as they are.
            if (baseText.length > 200) {
                baseText = baseText.substring(0, 200)
                baseText += "..."
            }

            val chapterItem = ContentItem(
                chapterIndex,
                position,
                direction,
                true,
                when (item.code) {
                    // Code 5002 gives a LoginPage only when a hint is present; otherwise the page
                    // is null, as it is for 9006 and 9008 without a hint.
                    5002 -> if (item.hint != null) {
                        LoginPage(
                            chapterIndex,
                            item.preChapterId,
                            item.nextChapterId,
                            content.name,
                            baseText
                        )
                    } else {
                        null
                    }

                    9006, 9008 -> if (item.hint != null) {
                        // A missing balance or part counts as 0. E.g. premium 30, coin 20 and
                        // dedicatedPremium 10 give 60: a realPrice of 80 shows PaymentPage, while
                        // 60 or less leads on to the unlock list.
                        val totalCoin = (item.balance?.premium ?: 0) + (item.balance?.coin
                            ?: 0) + item.hint.dedicatedPremium

                        if (totalCoin < item.hint.realPrice) {
                            PaymentPage(
                                chapterIndex,
                                item.preChapterId,
                                item.nextChapterId,
                                item.balance,
                                item.hint,
                                content.name, baseText
                            )
                        } else {
                            // A positive unlockSelected overwrites defaultSelected on the received
                            // download list itself.
                            if (unlockSelected > 0) {
                                pair.second.defaultSelected = unlockSelected
                            }
                            val data = ArrayList<ChapterDownloadItem>()

                            var subChapter: ChapterDownloadItem? = null
                            // Ordinary entries are copied in order; the rebuilt -1 entry, if kept,
                            // is appended after all of them.
                            pair.second.data.forEach { c ->
                                // an entry numbered -1 becomes the count of chapters from the current one to the end
                                if (c.chapterNum == -1) {
                                    val catalogItems = (viewModel.subscribeIdsSubject.value
)?.data

                                    // A catalog list sets the count by its size even when it is
                                    // empty; only when the list is absent is the book's
                                    // chapterCount used, else 0.
                                    val chapterCount = catalogItems?.size
                                        ?: viewModel.chapterIdSubject.value
                                            ?.book
                                            ?.chapterCount ?: 0
                                    var index =
                                        viewModel.subscribeIdsSubject.value
                                            ?.data?.let { l ->
                                                l.indexOfFirst(RequestChapterItemMatcher(content))
                                            } ?: -1

                                    // Without a catalog match the index comes from chapterCode -
                                    // 1. E.g. 100 chapters with the current one at index 39, or
                                    // chapterCode 40, give chapterNum 61.
                                    if (index < 0) {
                                        index = content.chapterCode - 1
                                    }
                                    val chapterNum = chapterCount - index

                                    // If any entry already offers that chapterNum, the -1 entry is
                                    // dropped; otherwise it becomes subChapter with the new count
                                    // and downloadState set to the hint's type.
                                    var alreadyAdd: ChapterDownloadItem? = null
                                    pair.second.data.forEach { newItem ->
                                        if (newItem.chapterNum == chapterNum) {
                                            alreadyAdd = newItem
                                            return@forEach
                                        }
                                    }

                                    if (alreadyAdd == null) {
                                        subChapter = c.withChapterNum(chapterNum).apply {
                                            downloadState = item.hint.type
                                        }
                                    }
                                } else {
                                    data.add(c)
                                }
                            }
                            subChapter?.let {
                                data.add(it)
                            }

                            // The search covers the rebuilt list, so a -1 entry rewritten to 1
                            // counts as present.
                            var forever: ChapterDownloadItem? = null
                            data.forEach { single ->
                                if (single.chapterNum == 1) {
                                    forever = single
                                    return@forEach
                                }
                            }

                            // a single-chapter entry is put first when missing
                            if (forever == null && item.hint.type != 4) {
                                // Built from the current chapter's name and id and the hint's
                                // prices and discount; its flag argument is 1 only when
                                // originalPrice and realPrice differ. Nothing is added when the
                                // hint type is 4.
                                val foreverItem = ChapterDownloadItem(
                                    1,
                                    content.name,
                                    content.name,
                                    1,
                                    item.hint.discount,
                                    item.hint.discountText,
                                    if (item.hint.originalPrice != item.hint.realPrice) 1 else 0,
                                    item.hint.originalPrice,
                                    item.hint.realPrice,
                                    item.hint.discountText,
                                    content.id
                                )
                                data.add(0, foreverItem)
                            }

                            // The unlock page carries the rebuilt entries through withData on the
                            // download list, along with balance and hint.
                            UnlockChapterItem(
                                content.id,
                                item.preChapterId,
                                item.nextChapterId,
                                item.balance,
                                item.hint,
                                pair.second.withData(data), content.name, baseText
                            )
                        }
                    } else {
                        null
                    }

                    else -> ChapterContentPage(
                        content.id,
                        item.preChapterId,
                        item.nextChapterId,
                        content.name,
                        baseText, viewModel.retryCount
                    )
                }
            )
            // The key is the item's detail chapterCode, or 0 when detail is null.
            viewModel.chapterPairSubject.onNext(
                chapterItem to (item.detail?.chapterCode ?: 0)
            )
        }
    }
}

/*
 * Loads paged account records from AccountDetailRepository and hands them to the UI through Rx
 * subjects. The three lists are chapter subscriptions for a book, cost books and the reward log.
 * Each request runs the same pipeline: an empty page emits EMPTY and stops, and a non-empty page
 * is turned into Record rows with a month header wherever the month changes. The rows are then
 * emitted on recordsSubject, followed by COMPLETE on statusSubject, while failures go to
 * errorSubject and then ERROR. Every subscription is kept through addDisposable, so release() or
 * clearDisposables() cancels requests still in flight.
 */
package com.evbetor.app.ui.accountcenter.record

import com.evbetor.app.DisposableViewModel
import com.chad.library.adapter.base.entity.SectionEntity
import com.evbetor.app.common.config.PageState
import com.evbetor.app.util.AppUtils
import com.elritix.data.AccountDetailRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class RecordViewModel(private val repository: AccountDetailRepository) : DisposableViewModel(5) {

    private val selectedIds = mutableSetOf<Any>()

    /** Drops the running requests; the view model can load again afterwards. */
    fun release() = clearDisposables()

    /**
     * Being a BehaviorSubject, it replays the last emitted page to each new observer.
     */
    val recordsSubject: BehaviorSubject<List<Record>> = BehaviorSubject.create()

    val costBookSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    val rewardSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    /**
     * A PublishSubject replays nothing, so an error raised before the UI subscribes is lost, while
     * the ERROR state on statusSubject is still replayed.
     */
    val errorSubject: PublishSubject<Any> = PublishSubject.create()

    val statusSubject: BehaviorSubject<PageState> = BehaviorSubject.create()

    /**
     * The time is multiplied by 1000, so it is taken as seconds. Records from the current month
     * get the label "本月", and older ones keep their "yyyy-MM" text.
     */
    private fun formatRecordMonth(time: Long): String {
        val date = AppUtils.formatDatetime(time * 1000L, "yyyy-MM")
        val currentDate = AppUtils.formatDatetime(System.currentTimeMillis(), "yyyy-MM")
        return if (AppUtils.objectEquals(date, currentDate)) "本月" else date
    }

    fun requestChapterSubscribeData(page: Int, bookId: Int) {
        // The filter reports EMPTY itself and drops the empty list, so the success handler never
        // sees it and recordsSubject keeps its previous page.
        repository.listCostBookDetail(bookId, page)
            .filter { result ->
                if (result.isEmpty()) {
                    statusSubject.onNext(PageState.EMPTY)
                }
                result.isNotEmpty()
            }
            .subscribe(
                { result ->
                    // 按月份分组，每个月份前插入一个标题
                    val records = mutableListOf<Record>()
                    // Because lastMonth starts at null on every page, a page beginning in the same
                    // month as the previous page ended gets that header again. Months A, A, B give
                    // the rows header A, r1, r2, header B, r3.
                    var lastMonth: String? = null
                    for (r in result) {
                        val month = formatRecordMonth(r.time)
                        if (month != lastMonth) {
                            records.add(Record(true, month))
                            lastMonth = month
                        }
                        records.add(Record(r))
                    }
                    // The rows are emitted before COMPLETE, so an observer can add them before it
                    // switches the page state.
                    recordsSubject.onNext(records)
                    statusSubject.onNext(PageState.COMPLETE)
                }, {
                    errorSubject.onNext(it)
                    statusSubject.onNext(PageState.ERROR)
                }
            )
            .apply { addDisposable(this) }
    }

    /**
     * This follows the same EMPTY, grouping and error path as requestChapterSubscribeData, over
     * the cost-book list.
     */
    fun requestCostBook(page: Int) {
        repository.listCostBooks(page)
            .filter { result ->
                if (result.isEmpty()) {
                    statusSubject.onNext(PageState.EMPTY)
                }
                result.isNotEmpty()
            }
            .subscribe(
                { result ->
                    val records = mutableListOf<Record>()
                    var lastMonth: String? = null
                    for (r in result) {
                        val month = formatRecordMonth(r.time)
                        if (month != lastMonth) {
                            records.add(Record(true, month))
                            lastMonth = month
                        }
                        records.add(Record(r))
                    }
                    recordsSubject.onNext(records)
                    statusSubject.onNext(PageState.COMPLETE)
                }, {
                    errorSubject.onNext(it)
                    statusSubject.onNext(PageState.ERROR)
                }
            )
            .apply { addDisposable(this) }
    }

    /**
     * This follows the same pipeline over the reward log, and it is the request RewardFragment
     * uses for its first page, load-more and retry.
     */
    fun requestRewardData(page: Int) {
        repository.listRewardLog(page)
            .filter { result ->
                if (result.isEmpty()) {
                    statusSubject.onNext(PageState.EMPTY)
                }
                result.isNotEmpty()
            }
            .subscribe(
                { result ->
                    val records = mutableListOf<Record>()
                    var lastMonth: String? = null
                    for (r in result) {
                        val month = formatRecordMonth(r.time)
                        if (month != lastMonth) {
                            records.add(Record(true, month))
                            lastMonth = month
                        }
                        records.add(Record(r))
                    }
                    recordsSubject.onNext(records)
                    statusSubject.onNext(PageState.COMPLETE)
                }, {
                    errorSubject.onNext(it)
                    statusSubject.onNext(PageState.ERROR)
                }
            )
            .apply { addDisposable(this) }
    }

    /**
     * A row is either a header carrying the month label (isHeader true) or an item wrapping the
     * record in t. Adapters branch on isHeader to pick the layout.
     */
    class Record : SectionEntity<Any> {

        constructor(isHeader: Boolean, header: String) : super(isHeader, header)

        constructor(t: Any) : super(t)
    }
}

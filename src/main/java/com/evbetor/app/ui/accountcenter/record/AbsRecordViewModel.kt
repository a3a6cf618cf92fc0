/*
 * Loads three kinds of paged account records from a RecordRepository and publishes them on
 * subjects for a list screen. Reward and chapter records are regrouped into month sections. In
 * each batch, a header Record comes before the first item of any month not yet shown, and each
 * list keeps its own header set and last-page counter. Subscribe records pass through unchanged.
 * All loads share one page-state subject, set to EMPTY, COMPLETE or ERROR, and one error-message
 * subject. Every request is registered through addDisposable.
 */
package com.evbetor.app.ui.accountcenter.record

import com.chad.library.adapter.base.entity.SectionEntity
import com.evbetor.app.common.config.PageState
import com.evbetor.app.exception.ExceptionTransformer
import com.evbetor.app.ui.BaseViewModel
import com.evbetor.app.util.DateUtils
import com.evbetor.app.util.HashComparer
import app.bookstore.model.SubscribeRecord
import com.elritix.domain.repository.RecordRepository

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class AbsRecordViewModel(val repository: RecordRepository) : BaseViewModel() {
    // Month headers already emitted, so each month gets a single section header
    private val shownHeaders = LinkedHashSet<String>()
    /**
     * Plays the role of shownHeaders for chapter records.
     */
    private val chapterHeaders = LinkedHashSet<String>()
    /**
     * Last reward page loaded. It starts at Int.MIN_VALUE so that the first load never counts as a
     * reload.
     */
    private var lastRewardPage = Int.MIN_VALUE
    private var lastChapterPage = Int.MIN_VALUE
    /**
     * Each emission holds only the newest batch, headers included; a BehaviorSubject replays the
     * latest one to a new subscriber.
     */
    val rewardRecords = BehaviorSubject.create<List<Record>>()
    val chapterRecords = BehaviorSubject.create<List<Record>>()
    val subscribeRecords = BehaviorSubject.create<List<SubscribeRecord>>()
    /**
     * A PublishSubject delivers messages only to subscribers present at the time.
     */
    val errorMessages = PublishSubject.create<String>()
    /**
     * Kept private and exposed through status via hide(), so observers cannot push states.
     */
    private val statusSubject = BehaviorSubject.create<PageState>()

    val status: Observable<PageState>
        get() = statusSubject.hide()

    fun loadRewardRecords(page: Int) {
        // The lambda on the fetched list sets the shared page state to EMPTY or COMPLETE, and
        // returns true only for a non-empty list.
        val rewardDisposable = repository.getRewardRecords(page)
                .a { t ->
                    if (t.isEmpty()) {
                        statusSubject.onNext(PageState.EMPTY)
                    } else {
                        statusSubject.onNext(PageState.COMPLETE)
                    }
                    !t.isEmpty()
                }
                .subscribe({ t ->
                    val records = ArrayList<Record>()
                    // A page at or below the last one is a reload from the start, so headers are
                    // cleared and shown again. Example: after pages 1 and 2, loading page 1 clears
                    // the set; loading page 3 keeps it, so a month that began on page 2 gets no
                    // second header.
                    if (page <= lastRewardPage) shownHeaders.clear()
                    lastRewardPage = page

                    // time is read as seconds, and consecutive records of one month share a single
                    // header.
                    t.forEach { reward ->
                        val month = formatMonth(reward.time.toLong())
                        if (!shownHeaders.contains(month)) {
                            shownHeaders.add(month)
                            records.add(Record(true, month))
                        }
                        records.add(Record(reward))
                    }
                    rewardRecords.onNext(records)
                }, { throwable ->
                    errorMessages.onNext(ExceptionTransformer.transform(throwable).desc)
                    // On failure, a readable description goes to errorMessages and the page is
                    // marked ERROR.
                    statusSubject.onNext(PageState.ERROR)
                })
        addDisposable(rewardDisposable)
    }

    fun loadChapterRecords(page: Int, pageSize: Int) {
        // The repository takes pageSize before page.
        val chapterDisposable = repository.getChapterRecords(pageSize, page)
                .a { t ->
                    if (t.isEmpty()) {
                        statusSubject.onNext(PageState.EMPTY)
                    } else {
                        statusSubject.onNext(PageState.COMPLETE)
                    }
                    !t.isEmpty()
                }
                .subscribe({ t ->
                    val records = ArrayList<Record>()

                    // Same reload rule as the reward list, checked against lastChapterPage.
                    if (page <= lastChapterPage) chapterHeaders.clear()
                    lastChapterPage = page
                    t.forEach { record ->
                        val month = formatMonth(record.time.toLong())
                        if (!chapterHeaders.contains(month)) {
                            chapterHeaders.add(month)
                            records.add(Record(true, month))
                        }
                        records.add(Record(record))
                    }
                    chapterRecords.onNext(records)
                }, { throwable ->
                    errorMessages.onNext(ExceptionTransformer.transform(throwable).desc)
                    statusSubject.onNext(PageState.ERROR)
                })
        addDisposable(chapterDisposable)
    }

    /**
     * Subscribe records get no month headers; each batch is emitted as fetched.
     */
    fun loadSubscribeRecords(page: Int) {
        val subscribeDisposable = repository.getSubscribeRecords(page)
                .a {
                    if (it.isEmpty()) {
                        statusSubject.onNext(PageState.EMPTY)
                    } else {
                        statusSubject.onNext(PageState.COMPLETE)
                    }
                    !it.isEmpty()
                }
                .subscribe({
                    subscribeRecords.onNext(it)
                }, { throwable ->
                    errorMessages.onNext(ExceptionTransformer.transform(throwable).desc)
                    statusSubject.onNext(PageState.ERROR)
                })
        addDisposable(subscribeDisposable)
    }

    /**
     * Section item for the grouped lists: one constructor wraps a record, and the other builds a
     * header whose text is the month label.
     */
    class Record : SectionEntity<Any> {
        constructor(any: Any) : super(any)

        constructor(isHeader: Boolean, header: String) : super(isHeader, header)
    }

    companion object {

        @JvmStatic
        fun formatMonth(seconds: Long): String {
            // seconds is scaled to milliseconds, so 90 becomes 90000.
            val month = DateUtils.formatDatetime(seconds * 1000, "yyyy-MM")
            val todayMonth = DateUtils.formatDatetime(System.currentTimeMillis(), "yyyy-MM")
            // The current month gets the fixed label 本月, while other months keep their yyyy-MM
            // text, so headers group by year and month.
            return if (HashComparer.areEqual(month, todayMonth)) {
                "本月"
            } else {
                month
            }
        }
    }
}

package utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Tells the screens that show reading history that a read log was saved. */
object ReadLogEvents {
    private val savedSubject = PublishSubject.create<Unit>()

    /** Emits once for each saved read log. */
    val saved: Observable<Unit> get() = savedSubject.hide()

    @JvmStatic
    fun notifyReadLogSaved() = savedSubject.onNext(Unit)
}

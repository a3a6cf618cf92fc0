package com.evbetor.app.ui.reader

import io.reactivex.subjects.BehaviorSubject

/** A value that observers follow: update replaces it and passes the new one on. */
class ObservableValue<T : Any>(initial: T) {
    private val subject = BehaviorSubject.createDefault(initial)

    fun update(value: T) = subject.onNext(value)
}

/*
 * Holds a progress and a result BehaviorSubject. Each replays its latest value to new subscribers,
 * so an observer that subscribes late still gets the last update.
 */
package com.evbetor.app.ui.setting

import com.evbetor.app.DisposableViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class SubjectsHolder : DisposableViewModel(5) {
    init {
        PublishSubject.create<Any>()
    }

    /**
     * Progress and result each get their own BehaviorSubject instance.
     */
    val progressSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val resultSubject: BehaviorSubject<Any> = BehaviorSubject.create()
}

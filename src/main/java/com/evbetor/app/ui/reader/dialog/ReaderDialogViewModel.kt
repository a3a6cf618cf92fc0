/*
 * Keeps the user and book repositories next to two BehaviorSubjects of untyped values for dialog
 * state and events, so each new subscriber first receives the latest value.
 */
package com.evbetor.app.ui.reader.dialog

import com.evbetor.app.util.SharedHelpers
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import com.evbetor.app.DisposableViewModel

class ReaderDialogViewModel(
    val userRepo: UserDataRepository,
    val bookRepo: BookDataRepository
) : DisposableViewModel(5) {
    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val eventSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
}

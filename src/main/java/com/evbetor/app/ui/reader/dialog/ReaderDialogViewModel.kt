package com.evbetor.app.ui.reader.dialog

import com.evbetor.app.util.SharedHelpers
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository

class ReaderDialogViewModel(
    val userRepo: UserDataRepository,
    val bookRepo: BookDataRepository
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {
    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val eventSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
}

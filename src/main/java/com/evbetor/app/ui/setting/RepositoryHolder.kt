package com.evbetor.app.ui.setting

import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.elritix.data.BookDataRepository
import io.reactivex.subjects.BehaviorSubject

class RepositoryHolder(
    val repository: BookDataRepository
) : a_2(5) {
    /**
     * Only a result subject here, unlike the progress and result pair in SubjectsHolder.
     */
    val resultSubject: BehaviorSubject<Any> = BehaviorSubject.create()
}

package com.evbetor.app.ui.setting

import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2

class SubjectsHolder : a_2(5) {
    init {
        f_2<Any>()
    }

    /**
     * Progress and result each get their own c_2 instance.
     */
    val progressSubject: c_2<Any> = c_2()
    val resultSubject: c_2<Any> = c_2()
}

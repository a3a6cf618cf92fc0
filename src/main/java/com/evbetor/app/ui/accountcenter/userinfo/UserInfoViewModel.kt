package com.evbetor.app.ui.accountcenter.userinfo

import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.elritix.data.UserDataRepository

class UserInfoViewModel(private val repository: UserDataRepository) :
    a_2(5) {
    /**
     * Each profile field gets its own subject; name and id are built by i, the others by h.
     */
    val avatarSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val nameSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val idSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val phoneSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val emailSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()

    private var loaded = false
}

package com.evbetor.app.ui.accountcenter.userinfo

import com.evbetor.app.DisposableViewModel
import com.elritix.data.UserDataRepository

class UserInfoViewModel(val repository: UserDataRepository) :
    DisposableViewModel(5) {
    /**
     * Each profile field gets its own subject; name and id are built by i, the others by h.
     */
    val avatarSubject = io.reactivex.subjects.BehaviorSubject.create<app.bookstore.model.User>()
    val nameSubject = io.reactivex.subjects.PublishSubject.create<app.bookstore.model.AwardInfo>()
    val idSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val phoneSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val emailSubject = io.reactivex.subjects.BehaviorSubject.create<List<app.bookstore.model.UserInfo2>>()

    var loaded = false

    /**
     * Loads the user (loaded turns true once the server answers), follows the accounts used on this
     * device, and uploads every file put on phoneSubject as the new avatar.
     */
    fun init() {
        addDisposable(repository.getUserInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ RequestUserInfoDisposable(this)(it) }, { it.printStackTrace() }))
        addDisposable(repository.listUserHistory().subscribe({ ObserveHistoryUserDisposable(this)(it) }, { it.printStackTrace() }))
        // A file already uploaded before a re-attach is not sent again.
        addDisposable(phoneSubject.skip(if (phoneSubject.hasValue()) 1L else 0L).ofType(java.io.File::class.java)
            .concatMapCompletable { BindAvatarDisposable(this)(it) }
            .subscribe())
    }

    fun clearData() = clearDisposables()
}

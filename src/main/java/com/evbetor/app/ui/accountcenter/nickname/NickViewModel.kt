/*
 * Holds the account repository and the subjects that carry the loaded user, submitted nicknames
 * and update results between the fragment's streams.
 */
package com.evbetor.app.ui.accountcenter.nickname

import com.evbetor.app.DisposableViewModel
import com.elritix.data.UserDataRepository
import domain.ComponentResource
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.User

class NickViewModel(
    val repository: UserDataRepository
) : DisposableViewModel(5) {

    /**
     * userSubject, nickSubject and messageSubject give each new subscriber their
     * latest value.
     */
    val userSubject = BehaviorSubject.create<User>()

    /**
     * Fed by submit clicks in the fragment and consumed by the updater subscribed in onCreateView.
     */
    val nickSubject: BehaviorSubject<String> = BehaviorSubject.create<String>()

    val messageSubject = BehaviorSubject.create<ComponentResource<*>>()
}

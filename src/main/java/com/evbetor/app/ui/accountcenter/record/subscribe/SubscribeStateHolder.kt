/*
 * View model keeping a book id, limit and repository, with pageSubject replaying its latest value
 * to new subscribers and loadingSubject delivering only later events.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import com.elritix.data.AccountDetailRepository
import com.evbetor.app.DisposableViewModel

class SubscribeStateHolder(val bookId: Int, val limit: Int, val repository:AccountDetailRepository) :DisposableViewModel(5){
    val pageSubject= io.reactivex.subjects.BehaviorSubject.create<Any>()
    val loadingSubject= io.reactivex.subjects.PublishSubject.create<Any>()

}

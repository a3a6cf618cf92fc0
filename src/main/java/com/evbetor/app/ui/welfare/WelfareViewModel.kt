/*
 * Loads the welfare screen's data from repositories and stores each latest result in an Rx
 * subject. The data covers user info, benefits, sign-in records and activity operations. Creating
 * the view model starts the user info subscription and calls requestActOperation, which also
 * requests benefits and sign records. Every subscription goes into one CompositeDisposable, which
 * onCleared clears.
 */
package com.evbetor.app.ui.welfare

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.common.ComponentResource
import com.evbetor.app.common.ComponentStatus
import com.evbetor.app.injection.AppInjector as RepositoryProvider
import com.evbetor.app.util.resolveError
import app.bookstore.model.ActOperationList
import com.elritix.domain.model.Benefits
import com.elritix.domain.model.DialogRecommend
import app.bookstore.model.Message
import app.bookstore.model.User
import com.elritix.domain.model.WelfareSign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class WelfareViewModel : ViewModel() {
    private val disposables = CompositeDisposable()
    private val accountRepository = RepositoryProvider.providePreferenceRepository()
    private val welfareRepository = RepositoryProvider.provideWelfareRepository()
    private val userRepository = RepositoryProvider.provideUserRepository()
    /**
     * Holds the latest benefits result; failures arrive here as Error-status values, so the
     * subject never receives onError.
     */
    private val benefitsSubject = BehaviorSubject.create<ComponentResource<Benefits>>()
    private val signSubject = BehaviorSubject.create<WelfareSign>()
    private val dialogRecommendSubject = BehaviorSubject.create<ComponentResource<DialogRecommend>>()
    private val messageResourceSubject = BehaviorSubject.create<ComponentResource<Message>>()
    private val messagePublisher = PublishSubject.create<Message>()
    private val actOperationSubject = BehaviorSubject.create<ActOperationList>()
    private val userSubject = BehaviorSubject.create<User>()

    init {
        // Each user emission is forwarded to userSubject for as long as this view model lives.
        disposables.add(userRepository.getUserInfo().doOnNext { userSubject.onNext(it) }.subscribe())
        requestActOperation()
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun isLoggedIn(): Boolean = accountRepository.isLoggedIn()

    /**
     * Refreshes benefits and sign records first, then activity operations with argument 20; errors
     * from this call are only printed.
     */
    fun requestActOperation() {
        requestBenefitList()
        requestSignList()
        disposables.add(
            welfareRepository.requestActOperation(20).subscribe({
                actOperationSubject.onNext(it)
            }, Throwable::printStackTrace)
        )
    }

    fun requestBenefitList() {
        disposables.add(
            welfareRepository.listBenefits(1002)
                .map { ComponentResource(ComponentStatus.Success, it) }
                .onErrorReturn {
                    // A failure becomes an Error status with code and description and null data,
                    // so doOnSuccess still publishes it.
                    val code = it.resolveError().code
                    val desc = it.resolveError().desc
                    ComponentResource<Benefits>(ComponentStatus.Error(code, desc), null)
                }
                .doOnSuccess {
                    benefitsSubject.onNext(it)
                }.subscribe({
                }, Throwable::printStackTrace)
        )
    }

    fun requestSignList() {
        disposables.add(welfareRepository.listSign().subscribe({
            signSubject.onNext(it)
        }, Throwable::printStackTrace))
        // Today's sign-in is sent only for a positive user id, and its result is ignored.
        if (RepositoryProvider.getUserId() > 0) {
            disposables.add(userRepository.signToday().subscribe())
        }
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom is true for WelfareViewModel and for its supertypes, such as
            // ViewModel; any other class throws.
            if (modelClass.isAssignableFrom(WelfareViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return WelfareViewModel() as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}

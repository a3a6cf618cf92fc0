package com.evbetor.app.ui.benefits

import com.elritix.data.BenefitsDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.domain.model.BenefitReceive
import com.elritix.domain.model.Benefits
import com.evbetor.app.domain.Resource
import com.evbetor.app.util.resolveError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Loads the benefits page and claims its rewards. The list is kept in a BehaviorSubject, so a view
 * built later still gets the last page (one emission, the page itself: the page usually arrives
 * before the view subscribes); claim results are one-off events.
 */
class BenefitsPresenter(
    private val benefitsRepository: BenefitsDataRepository,
    @Suppress("unused") private val userRepository: UserDataRepository
) {
    @JvmField val mBenefitsList: BehaviorSubject<Resource<Benefits>> = BehaviorSubject.create()
    @JvmField val mReceiveBenefits: PublishSubject<Resource<BenefitReceive>> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    fun loadBenefits() {
        mBenefitsList.onNext(Resource.loading())
        disposables.add(benefitsRepository.listBenefits().subscribe({
            mBenefitsList.onNext(Resource.success(it))
        }, { mBenefitsList.onNext(Resource.error(it.resolveError().desc)) }))
    }

    /** Claims the reward of a finished task; the id is the task's id as text. */
    fun receiveBenefit(id: String) {
        val taskId = id.toIntOrNull() ?: return
        disposables.add(benefitsRepository.finishMission(taskId).subscribe({
            mReceiveBenefits.onNext(Resource.success(BenefitReceive(id = taskId, message = it.message)))
        }, { mReceiveBenefits.onNext(Resource.error(it.resolveError().desc)) }))
    }

    /** Reports the share task as done (task id 17), so its reward can be claimed. */
    fun reportShare() {
        disposables.add(benefitsRepository.finishBenefits().subscribe({}, {}))
    }

    fun dispose() = disposables.clear()
}

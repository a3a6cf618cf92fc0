/*
 * On a failed personalized fetch, passes the error on when the held model has no items; otherwise
 * it re-emits that model and completes. The held model is non-null, so only emptiness is checked.
 */
package com.elritix.data

import com.elritix.data.network.model.PersonalizedBookModel
import io.reactivex.Emitter

private class PersonalizedBookListError(
    private val list: PersonalizedBookModel,
    private val emitter: Emitter<PersonalizedBookModel>
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        if (list.items.isEmpty()) {
            emitter.onError(throwable)
        } else {
            emitter.onNext(list)
            emitter.onComplete()
        }
    }
}

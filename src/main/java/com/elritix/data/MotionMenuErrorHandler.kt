/*
 * Decides how a failed motion menu fetch ends the Flowable stream.
 */
package com.elritix.data

import com.elritix.data.network.model.MotionMenuModel
import io.reactivex.FlowableEmitter

internal class MotionMenuErrorHandler(private val motionMenus : List<MotionMenuModel>?, private val refresh : Boolean, private val emitter: FlowableEmitter<Any> ):(Throwable) -> Unit {
    override fun invoke(pThrowable: Throwable) {
        // Only a refresh with no menus at hand (null or empty) propagates the error; for example,
        // refresh false with no menus still emits an empty list and completes.
        if (motionMenus.isNullOrEmpty() && refresh) {
            emitter.onError(pThrowable)
        } else {
            emitter.onNext(emptyList<MotionMenuModel>())
            emitter.onComplete()
        }
    }
}

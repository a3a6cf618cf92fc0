/*
 * Prints a failed bookshelf request's stack trace and emits nothing to the view model.
 */
package com.evbetor.app.view.manager

import kotlin.jvm.functions.Function1

object RequestBookshelfErrorHandler : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}

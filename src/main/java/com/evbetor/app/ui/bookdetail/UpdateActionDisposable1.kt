/*
 * Predicate that ignores its Int and is true while getCoreStoreCount exceeds zero.
 */
package com.evbetor.app.ui.bookdetail

import com.evbetor.app.injection.AppInjector

object UpdateActionDisposable1 : Function1<Int, Boolean> {
    override fun invoke(p1: Int) = AppInjector.getCoreStoreCount() > 0
}

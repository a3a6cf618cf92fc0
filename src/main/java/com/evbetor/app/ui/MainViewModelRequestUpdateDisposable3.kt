/*
 * Forwards each Resource of UpdateInfo it receives unchanged to the given MainViewModel's
 * updateSubject, so that subject's subscribers see it.
 */
package com.evbetor.app.ui

import app.bookstore.model.UpdateInfo
import resource.Resource

internal class MainViewModelRequestUpdateDisposable3(private val model: MainViewModel) :
    Function1<Resource<UpdateInfo>, Unit> {
    override fun invoke(result: Resource<UpdateInfo>) {
        model.updateSubject.onNext(result)
    }
}

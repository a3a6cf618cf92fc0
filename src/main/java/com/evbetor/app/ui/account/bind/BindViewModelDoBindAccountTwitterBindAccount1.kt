/*
 * Turns a binding failure into an error Resource with null data and emits it on the
 * BindViewModel's bindSubject. ErrorCodeResolver supplies the error code and ErrorMessageParser
 * the description, both taken from the same Throwable.
 */
package com.evbetor.app.ui.account.bind

import and.legendnovel.app.ErrorMessageParser
import and.legendnovel.app.ui.accountcernter.ErrorCodeResolver
import resource.Resource
import resource.Status

internal class BindViewModelDoBindAccountTwitterBindAccount1(private val model: BindViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        model.bindSubject.onNext(
            Resource(Status.Error(ErrorCodeResolver.errorCode(e, "it", e), ErrorMessageParser.errorDesc(e, "desc")), null)
        )
    }
}

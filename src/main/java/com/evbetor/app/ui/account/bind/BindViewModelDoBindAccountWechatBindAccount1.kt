/*
 * Reports a failed bind by emitting an error Resource with no data on the BindViewModel's
 * bindSubject. Its code comes from ErrorCodeResolver and its message from ErrorMessageParser, both
 * read from the Throwable.
 */
package com.evbetor.app.ui.account.bind

import and.legendnovel.app.ErrorMessageParser
import and.legendnovel.app.ui.accountcernter.ErrorCodeResolver
import resource.Resource
import resource.Status

internal class BindViewModelDoBindAccountWechatBindAccount1(private val model: BindViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        model.bindSubject.onNext(
            Resource(Status.Error(ErrorCodeResolver.errorCode(e, "it", e), ErrorMessageParser.errorDesc(e, "desc")), null)
        )
    }
}

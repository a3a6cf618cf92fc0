package com.evbetor.app.ui.account.email

import androidx.datastore.preferences.protobuf.d1_2
import app.bookstore.model.MessageResult

/**
 * Set-password failures are reported on the shared errors stream.
 */
internal class SetEmailPassError(private val viewModel: EmailBindViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.errors.onNext(MessageResult(d1_2.k(error).code, d1_2.k(error).desc))
    }
}

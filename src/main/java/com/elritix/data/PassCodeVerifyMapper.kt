/*
 * Turns a PassCodeVerifyModel into a PassCodeVerifyResult, carrying the book id, the deep link and
 * kolId in that order.
 */
package com.elritix.data

import com.elritix.data.network.model.PassCodeVerifyModel
import app.bookstore.model.PassCodeVerifyResult

object PassCodeVerifyMapper : Function1<PassCodeVerifyModel, PassCodeVerifyResult> {
    override fun invoke(it: PassCodeVerifyModel): PassCodeVerifyResult {
        return PassCodeVerifyResult(it.bookId, it.deepLink, it.kolId)
    }
}

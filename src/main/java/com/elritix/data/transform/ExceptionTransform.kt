/*
 * Turns any throwable from a network call into a ResolvedErrorException with a code and message.
 * HTTP errors have their error body parsed as ErrorModel JSON. Codes 5003 through 5999 are also
 * pushed into a shared subject, which observeLoginExpired exposes throttled to one event per five
 * seconds. I/O failures map to -1, and other failures map to -2 unless they are already resolved.
 */
package com.elritix.data.transform

import mapper.toDomain
import app.bookstore.model.MessageResult as Message
import com.elritix.data.exception.ErrorModelJsonAdapter
import com.elritix.data.network.model.MessageModel
import com.elritix.domain.exception.ResolvedErrorException
import com.squareup.moshi.Moshi
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

object ExceptionTransform {

    /**
     * Built lazily once and reused by every resolveError call.
     */
    private val serializer by lazy { Moshi.Builder().build() }

    /**
     * A PublishSubject delivers only events emitted after a subscriber joins, so login-expired
     * errors raised while nobody observes are lost.
     */
    private val loginExpired = PublishSubject.create<MessageModel>()

    fun resolveError(throwable: Throwable): ResolvedErrorException {
        throwable.printStackTrace()
        return when (throwable) {
            is HttpException -> {
                // Any exception while reading or parsing the body, such as an empty or non-JSON
                // body, is caught and falls through to the -2 result below.
                try {
                    val response = throwable.response()
                    if (response != null) {
                        val code = response.code()
                        val errorBody = response.errorBody()?.string() ?: ""
                        val error = ErrorModelJsonAdapter(serializer).fromJson(errorBody)
                        if (error != null) {
                            // error codes 5003..5999 are also sent to the login-expired observers
                            if (error.code in 5003..5999) {
                                loginExpired.onNext(MessageModel(error.code, error.message))
                            }
                            return ResolvedErrorException(error.code, error.message)
                        }
                    }
                } catch (e: Exception) {
                }
                // Also reached when there is no response or the parsed error is null.
                ResolvedErrorException(-2, "UNKNOWN SYSTEM ERROR")
            }

            is IOException -> ResolvedErrorException(-1, "SERVER CONNECTION FAILED")

            is ResolvedErrorException -> throwable

            else -> ResolvedErrorException(-2, throwable.message ?: "UNKNOWN ERROR")
        }
    }

    fun observeLoginExpired(action: (Message) -> Unit): Disposable {
        // hide() stops callers from casting back to the subject; throttleFirst passes the first
        // event and drops any others in the following five seconds, so a burst of expired-session
        // errors triggers the action once.
        return loginExpired.hide()
            .throttleFirst(5, TimeUnit.SECONDS)
            .subscribe(
                {
                    action(it.toDomain())
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
    }
}

package com.elritix.data.transform

import app.core.data.mapper.toDomain
import app.domain.core.model.Message
import com.elritix.data.exception.ErrorModelJsonAdapter
import com.elritix.data.network.model.MessageModel
import com.elritix.domain.exception.ResolvedErrorException
import f.o.a.o
import g3.a.a0.b
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

object ExceptionTransform {

    private val serializer by lazy { o(o.a()) }

    /**
     * Only observers subscribed at the moment an error arrives receive it; earlier errors are not
     * replayed.
     */
    private val loginExpired = PublishSubject.create<MessageModel>()

    /**
     * Any throwable becomes a ResolvedErrorException: -1 for IO failures, -2 for unparseable HTTP
     * or other errors, otherwise the server's code. A ResolvedErrorException passes through
     * unchanged.
     */
    fun resolveError(throwable: Throwable): ResolvedErrorException {
        throwable.printStackTrace()
        return when (throwable) {
            is HttpException -> {
                try {
                    val response = throwable.response()
                    if (response != null) {
                        val code = response.a.c_3
                        val errorBody = response.c?.f() ?: ""
                        val error = ErrorModelJsonAdapter(serializer).b(errorBody)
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
                // Reached when there is no response, the body yields no error model, or any step
                // throws.
                ResolvedErrorException(-2, "UNKNOWN SYSTEM ERROR")
            }

            is IOException -> ResolvedErrorException(-1, "SERVER CONNECTION FAILED")

            is ResolvedErrorException -> throwable

            else -> ResolvedErrorException(-2, throwable.message ?: "UNKNOWN ERROR")
        }
    }

    fun observeLoginExpired(action: (Message) -> Unit): b {
        return g3.a.d0.e.d.n(loginExpired)
            .q(5, TimeUnit.SECONDS)
            .b(
                {
                    action(it.toDomain())
                },
                Functions.d,
                Functions.c,
                Functions.c
            )
            .m()
    }
}

/*
 * Turns any stream failure into a ResolvedErrorException that carries a numeric code and a
 * message. It also offers Rx transformers for Single, Completable, Flowable and Observable, which
 * apply that mapping through onErrorResumeNext. The single, singleTransformer and applySingle
 * helpers all return the same Single transformer. HTTP error bodies are decoded into a code and a
 * description. Codes from 5003 to 5999 are also pushed into a shared subject, which callers watch
 * through registerExpiredCallback.
 */
package com.elritix.common.transform

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.elritix.common.exception.ErrorModelJsonAdapter
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.data.network.model.MessageModel
import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

object ExceptionTransform {
    /**
     * Built on first use, which only happens when an HttpException reaches toResolvedError.
     */
    private val serializer: Moshi by lazy { Moshi.Builder().build() }
    /**
     * Shared by all callers. Being a PublishSubject, it keeps nothing, so a message sent before a
     * callback registers never reaches that callback.
     */
    private val messageSubject: PublishSubject<MessageModel> = PublishSubject.create()

    @JvmStatic
    fun registerExpiredCallback(action: (MessageModel) -> Unit): Disposable {
        // Only the first message in each five-second window reaches the action: messages at 0 s, 2
        // s and 6 s deliver the first and the third. The returned Disposable must be disposed to
        // stop the callback.
        return messageSubject.throttleFirst(5L, TimeUnit.SECONDS).subscribe { action(it) }
    }

    @JvmStatic
    fun resolveError(e: Throwable): ResolvedErrorException = toResolvedError(e)

    /** Every error of the stream reaches the caller as a ResolvedErrorException. */
    @JvmStatic
    fun <T> transformer(): SingleTransformer<T, T> =
        SingleTransformer { it.onErrorResumeNext { e: Throwable -> io.reactivex.Single.error(toResolvedError(e)) } }

    @JvmStatic
    fun <T> single(): SingleTransformer<T, T> = transformer()

    @JvmStatic
    fun <T> singleTransformer(): SingleTransformer<T, T> = transformer()

    @JvmStatic
    fun <T> applySingle(): SingleTransformer<T, T> = transformer()

    @JvmStatic
    fun completable(): CompletableTransformer =
        CompletableTransformer { it.onErrorResumeNext { e: Throwable -> io.reactivex.Completable.error(toResolvedError(e)) } }

    @JvmStatic
    fun <T> flowable(): FlowableTransformer<T, T> =
        FlowableTransformer { it.onErrorResumeNext { e: Throwable -> io.reactivex.Flowable.error<T>(toResolvedError(e)) } }

    @JvmStatic
    fun <T> observable(): ObservableTransformer<T, T> =
        ObservableTransformer { it.onErrorResumeNext { e: Throwable -> io.reactivex.Observable.error<T>(toResolvedError(e)) } }

    @JvmStatic
    fun toResolvedError(e: Throwable): ResolvedErrorException {
        // Every error passed in is printed, including one that is already resolved.
        e.printStackTrace()
        val unknownErrorMsg = "UNKNOWN ERROR"
        return when (e) {
            is JsonDataException -> {
                ResolvedErrorException(
                    -4,
                    e.message ?: unknownErrorMsg,
                    -4,
                    e
                )
            }
            is HttpException -> {
                try {
                    val response = e.response()
                    if (response != null) {
                        val body = response.errorBody()?.string() ?: ""
                        val errorModel = ErrorModelJsonAdapter(serializer).fromJson(body)
                        if (errorModel != null) {
                            // Codes in this range are passed on to the expired callbacks
                            if (errorModel.code in 5003..5999) {
                                messageSubject.onNext(
                                    MessageModel(errorModel.code, errorModel.desc)
                                )
                            }
                            // Returns from the function directly, keeping the body's code and
                            // description and passing the HTTP status as the third argument. For
                            // example, body code 5004 with status 401 first notifies the expired
                            // callbacks and then gives (5004, desc, 401).
                            return ResolvedErrorException(errorModel.code, errorModel.desc, e.code())
                        }
                    }
                } catch (e2: Exception) {
                    // An unreadable error body falls back to the generic error below
                }
                // Reached when the response or the parsed model is null, or when reading or
                // parsing the body threw.
                ResolvedErrorException(-2, "UNKNOWN SYSTEM ERROR")
            }
            is IOException -> {
                ResolvedErrorException(
                    -1,
                    "SERVER CONNECTION FAILED",
                    -1
                )
            }
            is ResolvedErrorException -> {
                // A ResolvedErrorException that no earlier branch caught is returned as is, so
                // resolving an error twice keeps the first result.
                e
            }
            else -> {
                // Any other throwable keeps its own message, or UNKNOWN ERROR when it has none,
                // under code -2.
                ResolvedErrorException(-2, e.message ?: unknownErrorMsg, -2)
            }
        }
    }
}

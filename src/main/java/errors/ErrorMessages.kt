package errors

import and.legendnovel.app.R
import android.content.Context
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform

/**
 * Turns an error code and the server's description into the text shown to the user: a network
 * failure (-1) and a full bookshelf (-3) have their own strings, an unknown or malformed answer
 * (-2, -4) or a blank description the generic one; any other code shows the description.
 */
object ErrorMessages {

    @JvmStatic
    fun getMessage(context: Context, desc: String?, code: Int): String = when (code) {
        ResolvedErrorException.ERROR_NETWORK -> context.getString(R.string.no_network)
        ResolvedErrorException.ERROR_BOOKSHELF_FULL -> context.getString(R.string.book_shelf_too_more_error)
        ResolvedErrorException.ERROR_UNKNOWN, ResolvedErrorException.ERROR_JSON -> context.getString(R.string.unknown_error)
        else -> if (desc.isNullOrBlank()) context.getString(R.string.unknown_error) else desc
    }

    @JvmStatic
    fun format(context: Context, desc: String?, code: Int): String = getMessage(context, desc, code)

    @JvmStatic
    fun toErrorMessage(context: Context, desc: String?, code: Int): String = getMessage(context, desc, code)

    @JvmStatic
    fun getUserReadableErrorMsg(context: Context, desc: String?, code: Int): String = getMessage(context, desc, code)

    @JvmStatic
    fun getErrorMessage(context: Context, desc: String?, code: Int): String = getMessage(context, desc, code)
}

object ErrorMessageFormatter {
    @JvmStatic
    fun format(context: Context, desc: String?, code: Int): String = ErrorMessages.getMessage(context, desc, code)
}

/** Maps any failure to a [ResolvedErrorException] with a code and a description. */
object ErrorResolver {
    @JvmStatic
    fun resolve(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(error)

    @JvmStatic
    fun toResolvedError(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(error)
}

object ErrorUtils {
    @JvmStatic
    fun toResolvedError(error: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(error)

    /** Rethrows errors no stream may swallow (as RxJava's Exceptions.throwIfFatal). */
    @JvmStatic
    fun throwIfFatal(error: Throwable) = io.reactivex.exceptions.Exceptions.throwIfFatal(error)
}

fun Throwable.toResolvedError(): ResolvedErrorException = ExceptionTransform.toResolvedError(this)

fun errorMessage(context: Context, desc: String?, code: Int): String = ErrorMessages.getMessage(context, desc, code)

@JvmName("contextErrorMessage")
fun Context.errorMessage(desc: String?, code: Int): String = ErrorMessages.getMessage(this, desc, code)

fun Context.getErrorMessage(desc: String?, code: Int): String = ErrorMessages.getMessage(this, desc, code)

fun Context.getErrorMsg(desc: String?, code: Int): String = ErrorMessages.getMessage(this, desc, code)

fun Context.displayErrorTips(desc: String?, code: Int): String = ErrorMessages.getMessage(this, desc, code)

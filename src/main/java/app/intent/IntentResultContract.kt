/*
 * Base contract that builds an Intent from input and maps a result code and Intent back to a
 * value; resolveRequest defaults to null.
 */
package app.intent

import android.content.Context
import android.content.Intent
import app.ui.composite.CompositeHandler

abstract class IntentResultContract {

    open fun resolveRequest(context: Context, input: Any?): CompositeHandler? = null

    abstract fun createIntent(context: Context, input: Any?): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
}

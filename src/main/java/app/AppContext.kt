package app

import android.annotation.SuppressLint
import android.content.Context

/** The application's context for read-aloud code that has no other at hand; set by the service. */
@SuppressLint("StaticFieldLeak")
object AppContext {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun get(): Context = context
}

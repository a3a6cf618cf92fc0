/*
 * Handles any Throwable by printing its stack trace and nothing else.
 */
package com.evbetor.app.ui.recommend

object ReadLogErrorPrinter : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}

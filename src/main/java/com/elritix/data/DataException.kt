package com.elritix.data

/** A failure of the data layer, wrapping what the source failed with. */
class DataException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** Writes the error to the log. */
fun Throwable.logStackTrace() = printStackTrace()

package com.evbetor.app.error

import android.content.Context
import errors.ErrorMessages

/** The text shown for a failed request with this error [code] and server description [desc]. */
fun getErrorMessage(context: Context, code: Int, desc: String?): String =
    ErrorMessages.getMessage(context, desc, code)

package com.evbetor.app.common

object Constants {
    /**
     * The host of the app's own links (legendnovelapp://navigator/...), as the intent filters
     * declare it.
     */
    const val AUTHORITY = "navigator"
}

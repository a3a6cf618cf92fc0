package com.evbetor.app.common

object Constants {
    /**
     * The host of the app's own links (legendnovelapp://navigator/...), as the intent filters
     * declare it.
     */
    const val AUTHORITY = "navigator"

    /** Account types of a bound account that signs in without a social platform. */
    const val BIND_TYPE_TELEPHONE = 1
    const val BIND_TYPE_EMAIL = 2
}

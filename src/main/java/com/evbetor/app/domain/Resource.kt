package com.evbetor.app.domain

/** A result with a [status], its [data] and, on error, a [message]. */
class Resource<out T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String?
) {

    fun data(): T? = data

    enum class Status { SUCCESS, ERROR, LOADING, COMPLETE }

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(message: String?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)

        @JvmStatic
        fun <T> complete(): Resource<T> = Resource(Status.COMPLETE, null, null)
    }
}

typealias Status = Resource.Status

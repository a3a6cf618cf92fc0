package com.evbetor.app.util

/**
 * A lazy value: the first read takes what [find] returns, or
 * else what [create] builds, and keeps it.
 */
class FindOrCreateLazy<T : Any>(private val find: () -> T?, private val create: () -> T) : Lazy<T> {
    private var cached: T? = null

    override val value: T
        get() = cached ?: (find() ?: create()).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}

/*
 * Creates an implementation of the given service interface from the Retrofit held in
 * owner.retrofit.
 */
package com.elritix.data.network

import com.elritix.common.network.ApiClient

class ApiInitializer<out T> constructor(private val owner: ApiClient, private val clazz: Class<T>) : () -> T {
    override fun invoke(): T {
        return owner.retrofit.value.create(clazz)
    }
}

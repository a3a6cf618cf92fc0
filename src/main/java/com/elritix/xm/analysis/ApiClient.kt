/*
 * Builds one shared OkHttp client lazily on first client.value access, adding a user-agent
 * interceptor before a logging interceptor whose level is NONE, so nothing is logged.
 */
package com.elritix.xm.analysis

import network.RequestConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object ApiClient {

    val client = lazy {
        val builder = OkHttpClient.Builder()
        // user agent
        builder.addInterceptor(UserAgentInterceptor(RequestConfig.UA))
        // logging
        val interceptor = HttpLoggingInterceptor()
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        builder.addInterceptor(interceptor)
        // okhttp client
        builder.build()
    }
}

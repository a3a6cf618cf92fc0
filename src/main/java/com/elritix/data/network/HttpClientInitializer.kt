/*
 * Builds the OkHttpClient that resolves hosts through DnsCacheLookup and runs two interceptors in
 * order: the owner's header interceptor, then a logging interceptor that writes to ChunkingLogger.
 */
package com.elritix.data.network

import com.elritix.common.network.ApiClient

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientInitializer(private val owner: ApiClient) : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dns(DnsCacheLookup)
        // Because it is added before the logging interceptor, the logging interceptor sees the
        // request after these headers are applied.
        builder.addInterceptor(owner.mHeaderInterceptor())
        val loggingInterceptor = HttpLoggingInterceptor(ChunkingLogger)
        // With level NONE the interceptor passes requests through and never calls the logger.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(loggingInterceptor)
        return builder.build()
    }
}

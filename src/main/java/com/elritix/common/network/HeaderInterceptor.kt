/*
 * Adds identifying headers and a lang query parameter to each request. It then estimates how far
 * the local clock is from the server's, using the response Date header. token and timeOffset are
 * mutable state shared by every request passing through this interceptor.
 */
package com.elritix.common.network

import network.RequestConfig as AnalyticsConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class HeaderInterceptor : Interceptor {
    var token: String? = null
    var timeOffset: Long = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlBuilder = request.url.newBuilder()
        urlBuilder.addQueryParameter("lang", AnalyticsConfig.LANG)
        val httpUrl = urlBuilder.build()
        val requestBuilder = request.newBuilder()
        requestBuilder.addHeader("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
        requestBuilder.addHeader("User-Agent", AnalyticsConfig.UA)
        requestBuilder.addHeader("X-App-Version", AnalyticsConfig.APP_VERSION)
        requestBuilder.addHeader("X-App-Fc", AnalyticsConfig.appFc)
        requestBuilder.addHeader("X-App-MediaSource", AnalyticsConfig.mediaSource)
        requestBuilder.addHeader("X-App-BuildChannel", AnalyticsConfig.buildChannel)
        // When token is null, no Authorization header is sent at all.
        token?.let { requestBuilder.addHeader("Authorization", it) }
        requestBuilder.addHeader("Device-Uuid", AnalyticsConfig.DEVICE_ID)
        requestBuilder.addHeader("Accept-Language", AnalyticsConfig.LANG)
        requestBuilder.addHeader("X-TIMEZONE", AnalyticsConfig.TIMEZONE)
        requestBuilder.addHeader("X-OPERATOR", AnalyticsConfig.OPERATOR_INFO)
        requestBuilder.url(httpUrl)
        val newRequest = requestBuilder.build()
        // The round trip is timed around proceed so that half of it can stand for the delay before
        // the server stamped Date.
        val t1 = System.nanoTime()
        val response = chain.proceed(newRequest)
        val t2 = System.nanoTime()
        val ms = TimeUnit.NANOSECONDS.toMillis(t2 - t1)
        val dateStr = response.header("Date")
        if (dateStr != null) {
            try {
                val serverDate = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US).parse(dateStr)
                // This is how many seconds the local clock is ahead. For example, local
                // 12:00:05.000, server Date 12:00:00 and a round trip of 2000 ms give (5000 -
                // 1000) / 1000 = 4. A missing or unparsable Date leaves the previous offset in
                // place.
                timeOffset = (System.currentTimeMillis() - (serverDate.time + ms / 2)) / 1000
            } catch (e: Exception) {
            }
        }
        return response
    }
}

package com.elritix.common.network

import and.legendnovel.app.BuildConfig
import com.elritix.data.network.AdapterRequestInitializer
import com.elritix.data.network.ApiInitializer
import com.elritix.data.network.HttpClientInitializer
import com.elritix.data.network.MHeaderInterceptorInitializer
import com.elritix.data.network.RetrofitInitializer
import com.elritix.data.network.SerializerInitializer

/**
 * One HTTP stack per client: the header interceptor, the JSON serializer, the OkHttp client and
 * Retrofit are each built on first use and then shared by every service the client creates.
 */
class ApiClient(val baseUrl: String = BuildConfig.BASE_URL) {

    val headerInterceptor = lazy(MHeaderInterceptorInitializer)

    val adapterRequest = lazy(AdapterRequestInitializer)

    val serializer = lazy(SerializerInitializer(this))

    val httpClient = lazy(HttpClientInitializer(this))

    val retrofit = lazy(RetrofitInitializer(this))

    fun mHeaderInterceptor(): HeaderInterceptor = headerInterceptor.value

    fun <T> create(clazz: Class<T>): T = ApiInitializer(this, clazz).invoke()
}

/*
 * Builds Retrofit from the owner's base URL, its Moshi serializer and its OkHttp client. Both the
 * serializer and the client are read through value when this runs. Calls are returned as RxJava2
 * types that run on the io scheduler.
 */
package com.elritix.data.network

import com.elritix.common.network.ApiClient

import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitInitializer(private val owner: ApiClient) : () -> Retrofit {

    override fun invoke(): Retrofit {
        return Retrofit.Builder()
                .baseUrl(owner.baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(owner.serializer.value))
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
                )
                .client(owner.httpClient.value)
                .build()
    }
}

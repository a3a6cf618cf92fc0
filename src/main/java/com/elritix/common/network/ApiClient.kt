package com.elritix.common.network

import com.google.android.gms.internal.ads.k9
import com.squareup.moshi.Moshi
import com.squareup.moshi.y_2
import app.moshi.JsonConverterFactory
import httplogging.LoggingInterceptor
import okhttp3.k_2
import okhttp3.logging.HttpLoggingInterceptor.Level
import okhttp3.v
import okhttp3.w
import retrofit2.g0_2
import retrofit2.m0_2
import retrofit2.m_2
import retrofit2.n0_2
import schedulers.RxSchedulers
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects

class ApiClient(private val url: String = "https://api.example/", dns: k_2 = k_2.c) {
    private val debug: Boolean = false

    private val mHeaderInterceptor by lazy {
        HeaderInterceptor()
    }

    private val httpClient by lazy {
        val builder = v()
        builder.c.add(mHeaderInterceptor)
        val loggingInterceptor = LoggingInterceptor { message ->
            // Walks the message in chunks of 1984 characters.
            var msg = message
            while (msg.length > 1984) {
                msg.substring(0, 1984)
                msg = msg.substring(1984)
            }
        }
        // debug is always false, so logging is always NONE.
        loggingInterceptor.level = if (debug) Level.BODY else Level.NONE
        builder.c.add(loggingInterceptor)
        w(builder)
    }

    private val retrofit by lazy {
        val converterFactories = ArrayList<Any?>()
        val callAdapterFactories = ArrayList<Any?>()
        val urlBuilder = k9()
        urlBuilder.f(null, url)
        val baseUrl = urlBuilder.b()
        val pathSegments = baseUrl.f
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        converterFactories.add(JsonConverterFactory(Moshi(y_2(0))))
        // This block is lazy, so a missing scheduler fails on the first create call, not when the
        // client is constructed.
        val scheduler = RxSchedulers.network ?: throw NullPointerException("scheduler == null")
        callAdapterFactories.add(m_2(scheduler, 1))
        val client = httpClient
        Objects.requireNonNull(client, "client == null")
        val callbackExecutor = g0_2.a
        val platform = g0_2.c
        // The custom call adapter factory goes ahead of the platform defaults. Earlier factories
        // are asked first.
        val allCallAdapterFactories = ArrayList<Any?>(callAdapterFactories)
        allCallAdapterFactories.addAll(platform.a(callbackExecutor))
        val defaultConverterFactories = platform.b()
        val allConverterFactories =
            ArrayList<Any?>(converterFactories.size + 1 + defaultConverterFactories.size)
        // Converter order is lookup order: this one first, then the JSON factory, then the
        // platform defaults.
        allConverterFactories.add(retrofit2.b_2(0))
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(defaultConverterFactories)
        n0_2(
            client,
            baseUrl,
            Collections.unmodifiableList(allConverterFactories),
            Collections.unmodifiableList(allCallAdapterFactories),
            callbackExecutor
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> create(clazz: Class<T>): T {
        // The first create call builds the client and retrofit. Later calls reuse them.
        val retrofitInstance = retrofit
        if (!clazz.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // This walks the interface and every superinterface breadth-first. A generic one fails
        // with a message such as "Type parameters are unsupported on Base which is an interface of
        // Api".
        val deque = ArrayDeque<Class<*>>(1)
        deque.add(clazz)
        while (!deque.isEmpty()) {
            val candidate = deque.removeFirst()
            if (candidate.typeParameters.size != 0) {
                val builder = StringBuilder("Type parameters are unsupported on ")
                builder.append(candidate.name)
                if (candidate != clazz) {
                    builder.append(" which is an interface of ")
                    builder.append(clazz.name)
                }
                throw IllegalArgumentException(builder.toString())
            }
            Collections.addAll(deque, *candidate.interfaces)
        }
        // The proxy implements only clazz and is defined in clazz's own class loader.
        return Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf<Class<*>>(clazz),
            m0_2(retrofitInstance, clazz)
        ) as T
    }
}

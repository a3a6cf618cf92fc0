/*
 * Resolves host names through one enum singleton that tries an in-memory cache, then a blocking
 * HTTP DNS query, then the system resolver. HTTP answers fill the memory map and are also saved to
 * SharedPreferences as semicolon-joined strings, which preLoad reads back later. Entries expire by
 * comparing the time since the shared mUpdateTime with each answer's TTL. init must run first,
 * because the client, preferences and Moshi fields are lateinit.
 */
package com.elritix.common.httpdns

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Patterns
import and.legendnovel.app.BuildConfig
import com.squareup.moshi.Moshi
import com.elritix.common.httpdns.model.GoogleDnsModelJsonAdapter
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

enum class DnsCache {
    CACHE;

    private val mIpCache: MutableMap<String, List<Pair<InetAddress, Int>>> = mutableMapOf()

    private lateinit var mPreferences: SharedPreferences
    /**
     * Milliseconds of the last HTTP attempt or of the restored update time; this one value
     * timestamps the entries of every host.
     */
    private var mUpdateTime: Long = 0
    private lateinit var client: OkHttpClient
    private lateinit var moshi: Moshi

    /**
     * Returns an empty list when the host is absent or ttlEnd reports expiry, which sends
     * getInetAddress on to the network.
     */
    private fun getAddressFromCached(host: String): List<InetAddress> {
        return mIpCache[host]?.let { addressList ->
            if (ttlEnd(host)) {
                listOf()
            } else {
                val list = mutableListOf<InetAddress>()
                addressList.forEach { pair ->
                    list.add(pair.first)
                }
                list
            }
        } ?: listOf()
    }

    private fun getHttpDnsSync(host: String): List<InetAddress> {
        val retVal = mutableListOf<InetAddress>()
        val requestBuilder =
            Request.Builder().url(String.format(BuildConfig.GOOGLE_DNS_URL, host))
                .method("GET", null)
        val call = client.newCall(requestBuilder.build())

        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {


                response.body?.string().let {
                    var body = ""
                    if (it != null) {
                        body = it
                    }

                    val adapter = GoogleDnsModelJsonAdapter(moshi)
                    val model = adapter.fromJson(body)

                    val addressesString = StringBuilder("")
                    val ttlString = StringBuilder("")
                    val cacheData = mutableListOf<Pair<InetAddress, Int>>()

                    // If resolving an answer throws, the catch below swallows it and the addresses
                    // already in retVal are still returned.
                    model?.answer?.forEach { answer ->
                        val addr = InetAddress.getByName(answer.data)
                        retVal.add(addr)
                        cacheData.add(Pair(addr, answer.TTL))

                        addressesString.append(answer.data)
                        addressesString.append(";")

                        ttlString.append(answer.TTL)
                        ttlString.append(";")
                    }

                    mIpCache[host] = cacheData

                    mPreferences.edit().putLong(SP_KEY_UPDATE_TIME, System.currentTimeMillis()).apply()

                    mPreferences.edit().putString(SP_KEY_TTL_TIME, ttlString.toString()).apply()

                    if (!TextUtils.isEmpty(addressesString.toString())) {
                        mPreferences.edit().putString(host, addressesString.toString()).apply()
                    }
                }
            }
            response.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on failure too, so the expiry clock restarts even when nothing was cached.
            mUpdateTime = System.currentTimeMillis()
        }
        return retVal
    }

    /**
     * Rebuilds one host's memory entry from preferences and restores mUpdateTime from the stored
     * update time.
     */
    private fun loadDnsFromDisk(host: String) {
        val ttl = mPreferences.getLong(SP_KEY_UPDATE_TIME, 0)
        val timeToLiveString = mPreferences.getString(SP_KEY_TTL_TIME, "")
            ?: ""

        val addressesString = mPreferences.getString(host, "") ?: ""
        mUpdateTime = ttl
        val splitAddress = addressesString.split(";").filter {
            it.isNotBlank()
        }.map {
            InetAddress.getByName(it)
        }
        val splitTTL = timeToLiveString.split(";").filter {
            it.isNotBlank()
        }.map { value ->
            value.toInt()
        }
        // zip stops at the shorter list, so three addresses and two TTLs give two pairs; a
        // non-numeric TTL makes toInt throw out of this method.
        mIpCache[host] = splitAddress.zip(splitTTL).toList()
    }

    /**
     * Expired when the host is absent or when any entry's TTL in seconds has passed since
     * mUpdateTime; e.g. TTL 300 with 301000 ms elapsed gives true.
     */
    private fun ttlEnd(host: String): Boolean {
        val list = mIpCache[host] ?: return true

        for (pair in list) {
            if (System.currentTimeMillis() - mUpdateTime > pair.second * 1000) {
                return true
            }
        }
        return false
    }

    /**
     * Anything that does not match Patterns.DOMAIN_NAME skips cache and HTTP and goes straight to
     * InetAddress.getAllByName, which throws UnknownHostException when it cannot resolve.
     */
    @Throws(UnknownHostException::class)
    fun getInetAddress(host: String?): List<InetAddress> {
        var hosts = listOf<InetAddress>()
        if (null != host && Patterns.DOMAIN_NAME.matcher(host).matches()) {
            hosts = getAddressFromCached(host)
            if (hosts.isEmpty()) {
                hosts = getHttpDnsSync(host)
                if (hosts.isEmpty()) {
                    hosts = InetAddress.getAllByName(host).toList()
                }
            }
        } else {
            hosts = InetAddress.getAllByName(host).toList()
        }
        return hosts
    }

    /**
     * The logging interceptor is set to NONE, so it logs nothing; only the connect timeout is
     * shortened, to three seconds.
     */
    fun init(context: Context) {
        moshi = Moshi.Builder().build()

        mPreferences = context.getSharedPreferences(DNS_CACHE, Context.MODE_PRIVATE)
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        val httpLoggingInterceptor = HttpLoggingInterceptor()

        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        builder.addInterceptor(httpLoggingInterceptor)

        builder.connectTimeout(3, TimeUnit.SECONDS)

        client = builder.build()
    }

    /**
     * Fills the memory cache for one host from disk so a later lookup can skip the network while
     * the stored TTLs hold.
     */
    fun preLoad(host: String) {
        loadDnsFromDisk(host)
        if (getAddressFromCached(host).isNotEmpty()) {
            ttlEnd(host)
        }
    }

    companion object {
        private const val DNS_CACHE = "dns"
        private const val SP_KEY_UPDATE_TIME: String = "update_time"
        private const val SP_KEY_TTL_TIME: String = "ttl_time"

        private const val ERROR_DURING = (60 * 10 * 1000).toLong()
        private const val SP_KEY_REQUEST_ERROR: String = "error_time"
    }
}

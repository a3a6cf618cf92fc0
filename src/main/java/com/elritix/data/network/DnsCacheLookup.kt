/*
 * Answers OkHttp's host lookups from DnsCache.CACHE instead of the system resolver, and returns
 * that cache's address list unchanged.
 */
package com.elritix.data.network

import com.elritix.common.httpdns.DnsCache
import okhttp3.Dns
import java.net.InetAddress

object DnsCacheLookup : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        return DnsCache.CACHE.getInetAddress(hostname)
    }
}

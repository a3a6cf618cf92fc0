/*
 * Resolves hostnames through an HTTP DNS service, keeps the results in SharedPreferences, and
 * falls back to the system resolver. init must run first, because it opens the "dns" preferences
 * and builds the OkHttpClient with 5-second connect and read timeouts. getInetAddress returns
 * cached addresses while they are fresh. Otherwise it starts preLoad in the background, which
 * stores the service's reply for later lookups, and the current call answers through
 * InetAddress.getAllByName.
 */
package com.evbetor.thirdparty.httpdns;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;

import and.legendnovel.app.BuildConfig;
import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * dns cache
 */
public enum DnsCache {
    CACHE;

    /**
     * Ten minutes in milliseconds (600,000), compared against the age of the stored update_time.
     */
    private static final long TTL = 10 * 60 * 1000;//600秒
    public final static String DNS_CACHE = "dns";

    private SharedPreferences mPreferences;
    private Map<String, InetAddress> mDns = new HashMap<>();
    private OkHttpClient client;

    public final void init(Context context) {
        mPreferences = context.getSharedPreferences(DNS_CACHE, Context.MODE_PRIVATE);
        client = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The lookup runs on the RxJava io scheduler and this method returns at once. Any failure,
     * including an IOException from the request, becomes a plain completion through
     * onErrorComplete, so callers never see an error.
     */
    public final void preLoad(String hostname) {
        Completable.create((CompletableOnSubscribe) emitter -> {
            String address = getHttpDns(hostname);
            new StringBuilder("preload dns ").append(hostname).append(": ").append(address);
            // An empty reply is not stored, so any earlier value for the host stays. The single
            // update_time key is shared by every host, so a refresh of one host renews the
            // freshness of all cached hosts.
            if (!TextUtils.isEmpty(address)) {
                mPreferences.edit().putString(hostname, address)
                        .putLong("update_time", System.currentTimeMillis()).apply();
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe();
    }

    /**
     * The hostname is substituted into the format string BuildConfig.HTTPDNS_URL. A successful
     * response body is returned whole as text, a non-2xx status gives "", and network failures
     * throw IOException.
     */
    private String getHttpDns(String hostname) throws IOException {
        Request request = new Request.Builder().method("GET", null)
                .url(String.format(BuildConfig.HTTPDNS_URL, hostname))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return response.body().string();
            } else {
                return "";
            }
        }
    }

    private byte[] resolveIp(String ip) {
        String[] split = ip.split("\\.");
        byte[] bytes = new byte[4];
        for (int i = 0; i < split.length; i++) {
            bytes[i] = (byte) Integer.parseInt(split[i]);
        }
        return bytes;
    }

    /**
     * True when more than TTL has passed since update_time. With no stored time, the default 0
     * makes it true.
     */
    private boolean ttlEnd() {
        long time = mPreferences.getLong("update_time", 0);
        long sub = System.currentTimeMillis() - time;
        if (sub > TTL) {
            return true;
        }
        return false;
    }

    public final List<InetAddress> getInetAddress(String mHost) throws UnknownHostException {
        // Null and IP literals skip the cache and go straight to the system resolver.
        if (mHost != null && !mHost.matches(Patterns.IP_ADDRESS.pattern())) {
            List<InetAddress> inetAddressList = new ArrayList<>();
            String ips = mPreferences.getString(mHost, "");
            if (!ips.equals("") && !ttlEnd()) {
                // The cached value is read as semicolon-separated IPv4 addresses.
                String[] ipArr = ips.split(";");
                for (String ip : ipArr) {
                    inetAddressList.add(InetAddress.getByAddress(resolveIp(ip)));
                }
                return inetAddressList;
            } else {
                // A miss or a stale entry starts a background refresh, but this call still falls
                // through to the system resolver below.
                preLoad(mHost);
            }
        }
        return Arrays.asList(InetAddress.getAllByName(mHost));
    }

}

/*
 * Groups several unrelated jobs behind one class that keeps three untyped slots, and each method
 * casts those slots to the types it needs, so what an instance must hold depends on which method a
 * caller uses. The jobs are building a query URL and running an HTTPS GET, asking a list of image
 * parsers for the type or orientation of a file, turning Play Billing events into g2_2 records for
 * a BillingLogger, seeding an HMAC DRBG state, assembling a ServiceFactory from three providers,
 * and cleaning up a registry entry when a task completes. No method checks the slot types first,
 * so a mismatch surfaces as a ClassCastException at the first cast.
 */
package app.multi;

import logging.BillingLogger;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;

import androidx.appcompat.widget.q3_2;

import cache.CacheProvider;

import config.ClientConfig;
import config.SettingsProvider;

import com.android.billingclient.api.e;
import com.android.billingclient.api.t_2;
import com.android.billingclient.api.u_2;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.i_2;
import com.bumptech.glide.load.engine.bitmap_recycle.g_2;
import com.bumptech.glide.load.resource.bitmap.x_2;
import com.bumptech.glide.load.resource.bitmap.y_2;
import com.google.android.gms.internal.play_billing.a2_2;
import com.google.android.gms.internal.play_billing.c2_2;
import com.google.android.gms.internal.play_billing.g2_2;
import com.google.android.gms.internal.play_billing.r1_2;
import com.google.android.gms.internal.play_billing.u1_2;
import com.google.android.gms.internal.play_billing.y1_2;
import router.TopUpAndPreviewLauncher;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import javax.net.ssl.HttpsURLConnection;

import app.task.CueTimeline;

import task.TaskResult;

import account.ConfigHolder;

import task.TaskCompleteListener;

import registry.TaskRegistry;

import image.ImageParser;

import service.ServiceFactory;

import entropy.DrbgProvider;
import entropy.EntropySource;

import drbg.DrbgParameters;
import drbg.DrbgState;
import drbg.SecureRandomGenerator;

import digest.DigestInfo;

/**
 * Carries no per-call state beyond the three slots; they are public and set by the constructors,
 * and no method here writes to them.
 */
public final class MultiPurposeHolder implements u_2, x_2, TaskCompleteListener, DrbgProvider, com.google.android.datatransport.runtime.dagger.internal.b_2 {
    /**
     * Read as the base URL, the g_2, the a2_2, the DigestInfo, the CueTimeline or the
     * TaskRegistry, depending on the method called; the billing methods accept null here.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * The int argument is ignored and all three slots stay null, so only roles that tolerate null
     * slots can run on such an instance.
     */
    public MultiPurposeHolder(int i) {

    }

    public MultiPurposeHolder(Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Keys are appended as given and only values are URL-encoded as UTF-8; a null value gives
     * "key=". Pairs follow HashMap iteration order, not insertion order, and a null map throws a
     * NullPointerException.
     */
    public static String buildUrlWithParams(HashMap<String, String> paramMap, String baseUrl) throws UnsupportedEncodingException {
        StringBuilder queryBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = paramMap.entrySet().iterator();

        Map.Entry<String, String> entry;
        // The first pair is written apart from the loop so the query never starts with "&".
        if (iterator.hasNext()) {
            entry = iterator.next();
            queryBuilder.append(entry.getKey());
            queryBuilder.append("=");
            queryBuilder.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }

        while (iterator.hasNext()) {
            entry = iterator.next();
            queryBuilder.append("&");
            queryBuilder.append(entry.getKey());
            queryBuilder.append("=");
            queryBuilder.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }

        String queryString = queryBuilder.toString();
        if (queryString.isEmpty()) {
            return baseUrl;
        } else if (baseUrl.contains("?")) {
            // When the base already ends with "&", no second separator is added before the query.
            return baseUrl.endsWith("&") ? com.evbetor.app.util.SharedHelpers.concat(baseUrl, queryString) : com.evbetor.app.util.SharedHelpers.concat(baseUrl, "&" + queryString);
        } else {
            return com.evbetor.app.util.SharedHelpers.concat(baseUrl, "?", queryString);
        }
    }

    @Override
    public int b() throws IOException {
        i_2 dataFetcher = (i_2) this.tertiary;
        g_2 bitmapPool = (g_2) this.primary;
        ArrayList arrayList = (ArrayList) this.secondary;
        int arrayListSize = arrayList.size();
        int orientation = -1;
        for (int position = 0; position < arrayListSize; position++) {
            ImageParser imageParser = (ImageParser) arrayList.get(position);
            y_2 streamReader = null;
            try {
                // Each parser gets its own y_2 built over a new FileInputStream on the tertiary
                // object's file descriptor, together with the g_2 from primary.
                streamReader = new y_2(new FileInputStream(dataFetcher.e().getFileDescriptor()), bitmapPool);
                orientation = imageParser.getOrientation(streamReader, bitmapPool);
            } finally {
                if (streamReader != null) {
                    streamReader.b();
                }
                dataFetcher.e();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return orientation;
    }

    /**
     * Base URL comes from primary, query parameters from secondary and request headers from
     * tertiary; all three must be set. The result pairs the status code with the full body, and
     * the body stays null if no stream is returned.
     */
    public e performGetRequest() throws IOException {
        HttpsURLConnection connection = null;
        InputStream responseStream = null;
        String responseText = null;
        int responseCode;
        try {
            String baseUrl = (String) this.primary;
            HashMap<String, String> params = (HashMap<String, String>) this.secondary;
            String fullUrl = buildUrlWithParams(params, baseUrl);
            URL url = new URL(fullUrl);
            // The cast requires an https URL; an http one makes openConnection return a type that
            // fails this cast.
            connection = (HttpsURLConnection) url.openConnection();

            // Connect and read each time out after 10000 ms.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            HashMap<String, String> headers = (HashMap<String, String>) this.tertiary;
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }

            connection.connect();
            responseCode = connection.getResponseCode();

            // For error status codes HttpURLConnection throws an IOException here, so those
            // responses leave through the exception after the finally block instead of producing
            // an e.
            responseStream = connection.getInputStream();
            if (responseStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder responseBuilder = new StringBuilder();
                int bytesRead;
                // read returns a count of chars, not bytes; the body is collected in chunks of up
                // to 8192 chars until -1 signals the end.
                while ((bytesRead = reader.read(buffer)) != -1) {
                    responseBuilder.append(buffer, 0, bytesRead);
                }
                responseText = responseBuilder.toString();
            }
        } finally {
            if (responseStream != null) {
                responseStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return new e(responseCode, responseText);
    }

    /**
     * A null event is dropped. Otherwise a g2_2 is built with the primary a2_2, when present, plus
     * the event, and is then handed to the BillingLogger in tertiary. Anything thrown while
     * building or logging is swallowed.
     */
    public void logBillingEvent(r1_2 billingEvent) {
        if (billingEvent == null) {
            return;
        }
        try {
            com.google.android.gms.internal.play_billing.x_2 billingDataBuilder = g2_2.t();
            a2_2 appInfo = (a2_2) this.primary;
            if (appInfo != null) {
                // Each write to builder.b is preceded by builder.d(), and the same order is kept
                // in every builder sequence in this class.
                billingDataBuilder.d();
                g2_2.q((g2_2) billingDataBuilder.b, appInfo);
            }
            billingDataBuilder.d();
            g2_2.r((g2_2) billingDataBuilder.b, billingEvent);

            BillingLogger logger = (BillingLogger) this.tertiary;
            g2_2 logData = (g2_2) billingDataBuilder.a();
            logger.log(logData);
        } catch (Throwable e) {
            // The static field is read and discarded, so a failure ends the call without being
            // rethrown.
            int i = com.google.android.gms.internal.play_billing.g_2.a;
        }
    }

    @Override
    public SecureRandomGenerator newSecureRandom(EntropySource entropySource) {
        DrbgState drbgState = new DrbgState();
        DigestInfo primaryDigestInfo = (DigestInfo) this.primary;

        int securityStrength = 256;
        // "SHA-512/HMAC".indexOf("/") is 7, so the lookup key is "SHA-512"; a missing entry in the
        // strengths map throws a NullPointerException at intValue.
        String prefixedDerivationFunctionName = "SHA-512/HMAC".substring(0, "SHA-512/HMAC".indexOf("/"));

        int requestedSecurityStrength = ((Integer) DrbgParameters.strengths.get(prefixedDerivationFunctionName)).intValue();

        if (securityStrength > requestedSecurityStrength) {
            throw new IllegalArgumentException("Requested security strength is not supported by the derivation function");
        }

        // The source has to report at least 256 for entropySize, and the bytes it returns must
        // reach (256 + 7) / 8 = 32.
        if (entropySource.entropySize() < securityStrength) {
            throw new IllegalArgumentException("Not enough entropy for security strength required");
        }

        drbgState.securityStrength = securityStrength;
        drbgState.entropySource = entropySource;
        drbgState.digestInfo = primaryDigestInfo;

        byte[] entropyBytes = entropySource.getEntropy();
        if (entropyBytes.length < (drbgState.securityStrength + 7) / 8) {
            throw new IllegalStateException("Insufficient entropy provided by entropy source");
        }

        byte[] nonce = (byte[]) this.tertiary;
        byte[] secondaryBytes = (byte[]) this.secondary;
        byte[] concatenatedBytes = com.bumptech.glide.c_2.m(entropyBytes, secondaryBytes, nonce);

        int outLen = primaryDigestInfo.outputSize;
        // Key and value are each as long as the digest output, for example 64 bytes for a
        // DigestInfo whose outputSize is 64; the key starts as all zeros.
        drbgState.key = new byte[outLen];
        drbgState.value = new byte[outLen];

        for (int i = 0; i < outLen; i++) {
            drbgState.value[i] = 1;
        }

        // The update with 0x00 always runs, and the update with 0x01 runs only when the combined
        // material is non-null; afterwards the reseed counter starts at 1.
        drbgState.update(concatenatedBytes, (byte) 0);
        if (concatenatedBytes != null) {
            drbgState.update(concatenatedBytes, (byte) 1);
        }
        drbgState.reseedCounter = 1L;

        return drbgState;
    }

    @Override
    public Bitmap f(BitmapFactory.Options options) {
        return BitmapFactory.decodeFileDescriptor(((i_2) this.tertiary).e().getFileDescriptor(), null, options);
    }

    /**
     * Follows the same steps as logBillingEvent, but stores the event with g2_2.s instead of
     * g2_2.r.
     */
    public void logBillingStats(u1_2 statsEvent) {
        if (statsEvent == null) {
            return;
        }
        try {
            com.google.android.gms.internal.play_billing.x_2 builder = g2_2.t();
            a2_2 appInfo = (a2_2) this.primary;
            if (appInfo != null) {
                builder.d();
                g2_2.q((g2_2) builder.b, appInfo);
            }
            builder.d();
            g2_2.s((g2_2) builder.b, statsEvent);
            BillingLogger logger = (BillingLogger) this.tertiary;
            g2_2 billingLog = (g2_2) builder.a();
            logger.log(billingLog);
        } catch (Throwable e) {
            int i = com.google.android.gms.internal.play_billing.g_2.a;
        }
    }

    @Override
    public Object get() {
        app.dispatch.MultiRoleHelper loggerProvider = new app.dispatch.MultiRoleHelper(21);
        TopUpAndPreviewLauncher connectionProvider = new TopUpAndPreviewLauncher(21);

        CacheProvider cacheProvider = (CacheProvider) ((CueTimeline) this.primary).get();
        SettingsProvider settingsProvider = (SettingsProvider) ((q3_2) this.secondary).get();
        ClientConfig clientConfig = (ClientConfig) ((ConfigHolder) this.tertiary).get();

        return new ServiceFactory(loggerProvider, connectionProvider, cacheProvider, settingsProvider, clientConfig);
    }

    /**
     * Builds a y1_2 from the result type, the success flag and the list, then passes it on. If
     * building throws an Exception, null is passed and sendLogEvent returns at once; any other
     * Throwable is swallowed.
     */
    public void logBillingSummary(List summaryList, boolean isSuccess, int resultType) {
        try {
            int callerStackFrameIndex = t_2.a;
            y1_2 billingSummary = null;
            try {
                com.google.android.gms.internal.play_billing.x_2 builder = y1_2.u();

                builder.d();
                y1_2.t((y1_2) builder.b, resultType);
                builder.d();
                y1_2.r((y1_2) builder.b);
                builder.d();
                y1_2.q((y1_2) builder.b, isSuccess);
                builder.d();
                y1_2.s((y1_2) builder.b, summaryList);

                billingSummary = (y1_2) builder.a();
            } catch (Exception exception) {
                int i = com.google.android.gms.internal.play_billing.g_2.a;
            }
            sendLogEvent(billingSummary);
        } catch (Throwable e) {
            int i = com.google.android.gms.internal.play_billing.g_2.a;
        }
    }

    /**
     * Needs a non-null event and a non-null a2_2 in primary, and reads the Android ID through the
     * Context in secondary. A null Context or a missing ID gives a hash of 0.
     */
    public void sendLogEvent(y1_2 logEvent) {
        if (logEvent == null) {
            return;
        }

        a2_2 appInfo = (a2_2) this.primary;
        if (appInfo == null) {
            return;
        }

        Context context = (Context) this.secondary;

        try {
            ContentResolver resolver;
            if (context == null) {
                resolver = null;
            } else {
                resolver = context.getContentResolver();
            }

            String androidId = null;
            if (resolver != null) {
                androidId = Settings.Secure.getString(resolver,"android_id");
            }

            int deviceHash;
            if (androidId == null) {
                deviceHash = 0;
            } else {
                int i = com.google.android.gms.internal.play_billing.k_2.a;
                deviceHash = com.google.android.gms.internal.play_billing.j_2.a.zza(androidId).zza();
            }

            // Events are sampled by a hash of the Android ID
            long hashMod = (deviceHash % 100) % 100L;

            // The hash remainder is moved into 0..99; for example a deviceHash of -7 gives hashMod
            // -7 and bucket 93, and a deviceHash of 250 gives bucket 50.
            int bucket;
            if (hashMod < 0) {
                bucket = (int) (hashMod + 100);
            } else {
                bucket = (int) hashMod;
            }

            if (bucket < 0) {
                // The record carries the app info, the event and a c2_2 client block before it
                // goes to the BillingLogger in tertiary.
                com.google.android.gms.internal.play_billing.x_2 logData = g2_2.t();
                logData.d();
                g2_2.q((g2_2) logData.b, appInfo);
                logData.d();
                g2_2.o((g2_2) logData.b, logEvent);

                com.google.android.gms.internal.play_billing.x_2 clientInfo = c2_2.o();

                // The static flag is set under the class lock, so concurrent callers agree on it;
                // nothing in this method reads it afterwards.
                synchronized (app.dispatch.MiscHelpers.class) {
                    if (!app.dispatch.MiscHelpers.a) {
                        app.dispatch.MiscHelpers.a = true;
                    }
                }

                clientInfo.d();
                c2_2.n((c2_2) clientInfo.b);

                logData.d();
                g2_2.p((g2_2) logData.b, (c2_2) clientInfo.a());

                BillingLogger logger = (BillingLogger) this.tertiary;
                g2_2 finalLog = (g2_2) logData.a();
                logger.log(finalLog);
            }
        } catch (Exception ignored) {
        } catch (Throwable t) {
            int i = com.google.android.gms.internal.play_billing.g_2.a;
            return;
        }
    }

    @Override
    public void l() {
    }

    @Override
    public ImageHeaderParser$ImageType m() throws IOException {
        i_2 dataFetcher = (i_2) this.tertiary;
        g_2 bitmapPool = (g_2) this.primary;
        ArrayList arrayList = (ArrayList) this.secondary;
        int arrayListSize = arrayList.size();

        for (int position = 0; position < arrayListSize; position++) {
            ImageParser imageParser = (ImageParser) arrayList.get(position);
            y_2 streamReader = null;
            try {
                streamReader = new y_2(new FileInputStream(dataFetcher.e().getFileDescriptor()), bitmapPool);

                ImageHeaderParser$ImageType imageType = imageParser.getType(streamReader);
                if (imageType != ImageHeaderParser$ImageType.UNKNOWN) {
                    return imageType;
                }
            } finally {
                if (streamReader != null) {
                    streamReader.b();
                }
                dataFetcher.e();
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public void onComplete(TaskResult taskResult) {
        TaskRegistry registry = (TaskRegistry) this.primary;
        String taskId = (String) this.secondary;
        Future scheduledFuture = (ScheduledFuture) this.tertiary;

        synchronized (registry.tasks) {
            registry.tasks.remove(taskId);
        }
        scheduledFuture.cancel(false);
    }

    /**
     * Primary and secondary become empty lists and tertiary stays null, so b() returns -1 and m()
     * returns UNKNOWN at once without touching tertiary.
     */
    public MultiPurposeHolder() {
        this.primary = Collections.emptyList();
        this.secondary = Collections.emptyList();
    }
}

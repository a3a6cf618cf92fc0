/*
 * Reports install attribution from two sources as a background WorkManager job. doWork starts the
 * Google Play referrer lookup in a child coroutine. Meanwhile it reads a referrer from the
 * Facebook or Instagram app's referrer content provider and reports it tagged "facebook". It then
 * waits for the Google lookup, which reports its own result tagged "google". A failed "facebook"
 * report is the only case that makes the worker ask for a retry; the outcome of the Google report
 * is dropped.
 */
package and.legendnovel.app.worker

import android.content.Context
import android.database.Cursor
import android.net.Uri

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.common.ConnectionResult
import com.evbetor.app.injection.AppInjector
import com.elritix.data.TrackingDataRepository as TrackingRepository

import com.google.android.gms.common.GoogleApiAvailability

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ReportInstallReferrerWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork() = coroutineScope {
        // Runs alongside the provider query; because coroutineScope waits for its children, this
        // job completes even when doWork returns retry early.
        val googleJob = launch { resolveGoogleInstallReferrer2(applicationContext) }

        val resolver = applicationContext.contentResolver
        var cursor: Cursor? = null
        var referrer: String? = null
        try {
            // Only install_referrer is read, from the first row.
            val projection = arrayOf(
                "install_referrer",
                "is_ct",
                "actual_timestamp"
            )
            // Prefer the Facebook app's referrer provider, fall back to Instagram's.
            val uri = if (applicationContext.packageManager
                    .resolveContentProvider("com.facebook.katana.provider.InstallReferrerProvider", 0) != null
            ) {
                Uri.parse("content://com.facebook.katana.provider.InstallReferrerProvider/YOUR_FACEBOOK_APP_ID")
            } else if (applicationContext.packageManager
                    .resolveContentProvider("com.instagram.contentprovider.InstallReferrerProvider", 0) != null
            ) {
                Uri.parse("content://com.instagram.contentprovider.InstallReferrerProvider/YOUR_FACEBOOK_APP_ID")
            } else {
                // If neither provider is installed, nothing is queried and referrer stays null.
                null
            }
            if (uri != null) {
                cursor = resolver.query(uri, projection, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    // A missing column gives -1, so getString throws; the catch absorbs that and
                    // referrer stays null.
                    val columnIndex = cursor.getColumnIndex("install_referrer")
                    referrer = cursor.getString(columnIndex)
                }
            }
        } catch (ignored: Exception) {
        } finally {
            // Runs on every path, including when the query or the read throws.
            cursor?.close()
        }

        if (referrer != null && !referrer.isBlank()) {
            // Blocks until the report finishes; a non-null result from blockingGet means failure
            // and yields retry, so the whole job, Google lookup included, runs again.
            val result = TrackingRepository(AppInjector.coreStore).reportInstallReferrer(referrer, "facebook")
                .ignoreElement().blockingGet()
            if (result != null) {
                return@coroutineScope Result.retry()
            }
        }

        googleJob.join()
        return@coroutineScope Result.success()
    }

    private suspend fun resolveGoogleInstallReferrer2(context: Context) {
        withContext(Dispatchers.IO) {
            // Wraps the callback-based InstallReferrerClient in a suspend call; every path that
            // resumes does so with a string, where empty means no referrer.
            val referrer = suspendCancellableCoroutine<String?> { continuation ->
                val playAvailability = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
                if (playAvailability == ConnectionResult.SUCCESS) {
                    val client = InstallReferrerClient.newBuilder(context).build()
                    // Ends the connection if the worker is cancelled while waiting.
                    continuation.invokeOnCancellation { client.endConnection() }
                    try {
                        client.startConnection(object : InstallReferrerStateListener {
                            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                                // Resumes only while still waiting, so a cancelled continuation is
                                // not resumed.
                                if (continuation.isActive) {
                                    // Any response code other than OK becomes an empty string.
                                    val referrer = when (responseCode) {
                                        InstallReferrerClient.InstallReferrerResponse.OK ->
                                            client.installReferrer.installReferrer
                                        else -> ""
                                    }
                                    continuation.resume(referrer, null)
                                }
                                // The connection ends after one callback, whether or not the
                                // result was used.
                                client.endConnection()
                            }

                            override fun onInstallReferrerServiceDisconnected() {
                            }
                        })
                    } catch (e: Exception) {
                        // If startConnection throws, the connection is ended and the lookup
                        // resumes with an empty string.
                        e.message
                        client.endConnection()
                        if (continuation.isActive) {
                            continuation.resume("", null)
                        }
                    }
                } else if (continuation.isActive) {
                    // Play services is unavailable at the version this build requires, so the
                    // lookup resumes empty without connecting.
                    continuation.resume("", null)
                }
            }
            // An empty result skips reporting, and the report's result is not checked.
            if (referrer!!.isNotEmpty()) {
                TrackingRepository(AppInjector.coreStore).reportInstallReferrer(referrer, "google")
                    .ignoreElement().blockingGet()
            }
        }
    }

}

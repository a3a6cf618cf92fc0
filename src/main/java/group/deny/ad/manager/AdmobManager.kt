/*
 * Keeps the ad settings cache fresh and starts the ads SDK. publishState and checkDailyReset push
 * a value into loadedSubject, and the single subscription made in init turns each value into a
 * repository cache refresh. adsRepository must be set before publishState runs, and
 * checkDailyReset creates a default repository when it is missing.
 */
package group.deny.ad.manager

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import com.google.android.gms.ads.MobileAds
import group.deny.ad.admob.AdManager
import group.deny.ad.core.AdsRepository
import group.deny.ad.core.AdsDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

@SuppressLint("CheckResult")
internal object AdmobManager {

    @JvmField
    var isDebug = false

    private val cacheDuration = if (isDebug) {
        0L
    } else {
        // One hour in milliseconds.
        3_600_000L
    }
    private val adManager = lazy { AdManager() }
    private val loadedSubject = PublishSubject.create<Boolean>()
    private val eventSubject = PublishSubject.create<Int>()
    lateinit var adsRepository: AdsRepository

    /** The signed-in user's id, sent with rewarded ads for the server's verification. */
    val userIdSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    init {

        // switchMapCompletable drops any refresh still running when a new value arrives.
        // onErrorComplete stops a failed refresh from ending this subscription.
        loadedSubject.switchMapCompletable {
            adsRepository.refreshCache().ignoreElement().onErrorComplete()
        }.subscribe()


    }


    @JvmStatic
    fun publishState() {
        val lastCacheTime = adsRepository.getLastCacheTime()
        if (DateUtils.isToday(lastCacheTime)) {
            // Example: with a cache made today at 10:00, a call at 10:30 returns here and a call
            // at 11:05 refreshes. A cache from an earlier day always refreshes.
            if ((lastCacheTime + cacheDuration).compareTo(System.currentTimeMillis()) > 0) return
        }
        loadedSubject.onNext(true)
    }

    /** Fetches the ad settings again; they are kept for one day. */
    @JvmStatic
    fun checkDailyReset() {
        // This check stops the lateinit property from throwing when it is read in init.
        if (!::adsRepository.isInitialized) {
            adsRepository = AdsDataRepository()
        }
        loadedSubject.onNext(true)
    }

    fun registerContext(context: Context) {
        MobileAds.initialize(context)
        adManager.value.init(context)
        // Each call adds one more subscription that passes every event value to updateState.
        eventSubject.doOnNext {
            adManager.value.updateState(it)
        }.subscribe()
    }
}

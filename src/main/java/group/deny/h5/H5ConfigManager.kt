/*
 * Rotates a list of H5 page configs, each with a limited number of shows, and times how long each
 * chosen page stays up. Lists arrive through registerSubject once registerConfigObserver has
 * subscribed. Each pick goes through nextConfig, which first asks isConfigFresh whether the reset
 * interval has passed; if it has, every show count is refilled and the rotation restarts. The
 * picked config becomes currentConfig, and scheduleHide starts a timer that clears it and calls
 * callback with null. Show counts are kept in memory and also changed in the repository.
 */
package group.deny.h5

import group.deny.ad.core.AdRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import app.bookstore.model.H5Config
import app.bookstore.model.H5ConfigSetting

object H5ConfigManager {
    private const val CONFIG_INIT_TIME = "h5_config_init_time"

    val initSubject: PublishSubject<H5ConfigSetting> = PublishSubject.create()
    val disposables = CompositeDisposable()
    val registerSubject: PublishSubject<List<H5Config>> = PublishSubject.create()

    private val configs = arrayListOf<H5Config>()
    private var rotationIndex: Int = 0
    private var delaySeconds: Int = 0

    private var pendingCount = 0
    var currentConfig: H5Config? = null
    private val repo: AdRepository by lazy { AdRepository() }
    private var cachedConfig: H5ConfigSetting? = null

    private var initSubscriber: LambdaSubscriber<*>? = null
    private var showObserver: LambdaObserver<Long>? = null
    private var hideObserver: LambdaObserver<Long>? = null
    var callback: ((Any?) -> Unit)? = null

    /** Whether the reader, where the pages show, is on screen. */
    val visibleSubject: PublishSubject<Boolean> = PublishSubject.create()
    var listener: ((H5Config) -> Unit)? = null

    /** The setting last loaded, if any. */
    val config: H5ConfigSetting? get() = cachedConfig

    init {
        // Until a setting arrives here, cachedConfig stays null and isConfigFresh treats every
        // call after the first as not fresh.
        initSubject.subscribe { setting: H5ConfigSetting -> cachedConfig = setting }
    }

    private fun isConfigFresh(): Boolean {
        val lastUpdateTime = repo.dataSource.local.getLong(CONFIG_INIT_TIME)

        // A stored time of 0 means no period has started yet, so the clock is stamped now and the
        // period counts as fresh.
        if (lastUpdateTime == 0L) {
            repo.dataSource.local.putLong(CONFIG_INIT_TIME, System.currentTimeMillis())
            return true
        }

        // The rotation stays valid for the configured interval (in seconds) after the last reset.
        val freshLimitTime = cachedConfig?.let { lastUpdateTime + it.resetInterval * 1000L }
        // With lastUpdateTime 1000000 ms and resetInterval 60, the limit is 1060000 ms, and the
        // period stays fresh up to that instant.
        val isFresh = freshLimitTime != null && System.currentTimeMillis() <= freshLimitTime

        if (!isFresh) {
            rotationIndex = 0
            repo.dataSource.local.putLong(CONFIG_INIT_TIME, System.currentTimeMillis())
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch { repo.resetConfigShowNum() }
        }
        return isFresh
    }

    private fun nextConfig(): H5Config? {
        val isCurrentConfigFresh = isConfigFresh()
        if (!isCurrentConfigFresh) {
            // A new period starts: every config gets its full show count back.
            val currentConfigs = configs.map {
                it.copy(remainingShowNum = it.showNum)
            }
            configs.clear()
            configs.addAll(currentConfigs)
        }
        val config = run {
            // The search starts at rotationIndex, wraps at the end of the list and skips configs
            // with no shows left. It hands back the first config with shows remaining and leaves
            // the index just past it, so the next call continues from there.
            if (configs.any { it.remainingShowNum > 0 }) {
                val startIndex = rotationIndex
                do {
                    // Needed because the previous pick can leave the index equal to the list size,
                    // or the list can shrink between calls.
                    if (rotationIndex >= configs.size) rotationIndex = 0
                    val currentConfig = configs[rotationIndex]
                    if (currentConfig.remainingShowNum > 0) {
                        configs[rotationIndex] =
                            currentConfig.copy(remainingShowNum = currentConfig.remainingShowNum - 1)
                        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                            repo.decrementConfigShowNum(currentConfig.id)
                        }
                        rotationIndex++
                        return@run currentConfig
                    }
                    rotationIndex++
                } while (rotationIndex != startIndex)
            }
            null
        }
        currentConfig = config
        // When maxDuration is 0, minDuration is used as the delay. Otherwise the delay is drawn
        // from minDuration up to but excluding maxDuration, so min 5 and max 10 gives 5 to 9
        // seconds.
        delaySeconds = if ((currentConfig?.maxDuration ?: 0) == 0) currentConfig?.minDuration
            ?: 0 else Random.Default.nextInt(
            currentConfig?.minDuration ?: 0, currentConfig?.maxDuration ?: 0
        )
        return config
    }

    private fun scheduleHide() {
        // Removing the old timer from the composite also disposes it, so only one hide timer is
        // pending at a time.
        hideObserver?.let { disposables.remove(it) }.also {
            // After delaySeconds the current config is cleared and the callback takes the page
            // down.
            hideObserver = io.reactivex.Observable.timer(delaySeconds.toLong(), TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ currentConfig = null; callback?.invoke(null) }) as LambdaObserver<Long>
            hideObserver?.let { disposables.add(it) }
        }
    }

    /** The page to show now: the current one, else the next of the rotation. */
    fun currentPage(): H5Config? = currentConfig ?: if (configs.isEmpty()) null else nextConfig()

    /** The page went on screen: it stays for its duration, then the callback takes it down. */
    fun onPageShown() = scheduleHide()

    fun registerConfigObserver() {
        // Empty lists are filtered out, so they never wipe the current configs.
        registerSubject.filter({ list: List<H5Config> -> list.isNotEmpty() }).doOnNext({ list: List<H5Config> ->
                configs.clear()
                configs.addAll(list)
                // Each new list replaces the configs wholesale and starts a fresh pick at once,
                // with its hide timer. Each call to this method adds one more subscription.
                if (nextConfig() != null) scheduleHide()
            }).subscribe()
    }
}

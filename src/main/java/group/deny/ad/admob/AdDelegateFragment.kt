/*
 * Loads and shows full-screen ads for a set of page keys, and relays ad events to registered
 * AdLoadCallback listeners. The page keys come from the "pages" argument and feed both the view
 * model factory and the per-page ready-state map. onAttach sets up LiveData observers on the
 * AdManager states and subscribes to two view-model Rx streams, one of which sends load requests
 * into AdManager. showAd later takes those ads back through consumeAd. onDetach drops every
 * callback and subscription, so listeners must be added again after each attach.
 */
package group.deny.ad.admob

import android.content.Context
import android.text.format.DateUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.core.AdsRepository
import group.deny.ad.manager.AdmobManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class AdDelegateFragment : Fragment() {

    /**
     * clear() in onDetach leaves the composite usable, so a later onAttach can add new
     * subscriptions to it.
     */
    private val disposable: CompositeDisposable by lazy { CompositeDisposable() }

    val adManager: AdManager by lazy { AdManager() }
    /**
     * The factory reads pages, which reads arguments, so the view model must not be reached before
     * the arguments are set.
     */
    private val viewModel: AdsDelegateViewModel by viewModels { AdsDelegateViewModelFactory(pages) }
    private val adRepo: AdsRepository by lazy { AdsDataRepository() }
    /**
     * With no "pages" argument this is an empty list, and the ready-state map stays empty too.
     */
    private val pages: ArrayList<String> by lazy {
        arguments?.getStringArrayList(
            "pages"
        ) ?: ArrayList()
    }

    /**
     * Keyed by page; onAttach sets each page from pages to NONE.
     */
    private val pageAdReadyState by lazy {
        mutableMapOf<String, LoadingState>()
    }

    private val callbacks = ArrayList<AdLoadCallback>()

    /**
     * Duplicates are found by equals and skipped, so a listener that registers repeatedly still
     * gets one call per event.
     */
    fun addCallback(adInteractionCallback: AdLoadCallback) {
        callbacks.let { array ->
            if (!array.contains(adInteractionCallback)) {
                array.add(adInteractionCallback)
            }
        }
    }

    /**
     * True only when a "check_in" config exists and AdManager.isLoadAllowed accepts it; a missing
     * entry yields false.
     */
    fun shouldShowCheckIn(): Boolean = adManager.getAdConfigs()["check_in"]?.let {
        AdManager.isLoadAllowed(it)
    } ?: false

    fun decrementShowCount(page: String) {
        viewModel.decrementAdConfigShowNum(page)
    }

    /**
     * Returns false only when consumeAd(page, true) gives null. Any request, of either type or
     * neither, returns true, even when its inner ad is null.
     */
    fun showAd(page: String, function: () -> Unit): Boolean {
        return adManager.consumeAd(page, true)?.let { request ->
            when (request) {
                is RewardedAdRequest -> {
                    // The user id and page are set as server-side verification options, so the
                    // reward verification carries them.
                    request.rewardedAd?.let { ad ->
                        ad.setServerSideVerificationOptions(
                            ServerSideVerificationOptions.Builder()
                                .setUserId(AdmobManager.userIdSubject.value.toString())
                                .setCustomData(page)
                                .build()
                        )
                        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                notifyCallbacks(this@AdDelegateFragment, page)
                            }
                        })

                        // function runs from the user-earned-reward listener, not on dismissal.
                        ad.show(requireActivity()) {
                            function()
                        }
                    }
                }
                is InterstitialAdRequest -> {
                    request.ad?.let { ad ->
                        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                notifyCallbacks(this@AdDelegateFragment, page)
                            }
                        })

                        ad.show(requireActivity())
                    }
                    // Only interstitials decrement the page's show count here, and they do so even
                    // when request.ad is null.
                    decrementShowCount(page)
                }
                else -> {

                }
            }
            true
        } ?: false
    }

    /**
     * Takes the same path as showAd, so it also shows interstitials.
     */
    fun showRewardedAd(page: String, function: () -> Unit): Boolean = showAd(page, function)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pages.forEach {
            pageAdReadyState[it] = LoadingState.NONE
        }
        // Observers use this fragment as lifecycle owner. When the configs were not updated today,
        // the daily reset runs before listeners receive the configs.
        adManager.interstitialState.observe(this) {
            val state = adManager.getAdConfigs()
            // The cast holds because adRepo's lazy initializer always builds an AdsDataRepository.
            if (!DateUtils.isToday((adRepo as AdsDataRepository).getAdsConfigUpdateTime())) {
                AdmobManager.checkDailyReset()
            }
            callbacks.forEach {
                it.onAdConfigsLoaded(state)
            }
        }
        adManager.rewardedState.observe(this) {
            // rewardedState emits a pair of page and loading state.
            val (page, state) = it
            callbacks.forEach { it.onRewardedStateChanged(page, state) }
        }
        adManager.bannerState.observe(this) { state ->
            callbacks.forEach { it.onBannerStateChanged(state) }
        }
        // Native updates go through onBannerStateChanged as well, so listeners cannot tell them
        // from banner updates by method.
        adManager.nativeState.observe(this) { state ->
            callbacks.forEach { it.onBannerStateChanged(state) }
        }
        disposable.add(
            viewModel.getAdsEventObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext { reward ->
                    // Falls back to the text resource when no error resource is set
                    val code = if (reward.errorResId != 0) {
                        reward.errorResId
                    } else {
                        reward.errorTextResId
                    }
                    callbacks.forEach { it.onRewardedFailed(code, reward.errorMessage) }
                    if (reward.shouldCheckIn) {
                        AdmobManager.checkDailyReset()
                    }
                }
                .subscribe()
        )
        disposable.add(
            viewModel.getAdsObservable().subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Each emission asks AdManager to load an ad if one is needed.
                    adManager.loadAdIfNeeded(it)
                }
                .subscribe()
        )
    }

    override fun onDetach() {
        super.onDetach()
        callbacks.clear()
        disposable.clear()
    }

    companion object {
        /**
         * Passes the page key as onRewardedClosed's argument.
         */
        private fun notifyCallbacks(fragment: AdDelegateFragment, error: String) {
            fragment.callbacks.forEach { it.onRewardedClosed(error) }
        }
    }
}

/**
 * The host's AdDelegateFragment: the one already added to the host's child fragments, or one made
 * by create and added on first use.
 */
class AdDelegateLazy(
    private val create: () -> AdDelegateFragment,
    private val host: Fragment
) : Lazy<AdDelegateFragment> {
    private var fragment: AdDelegateFragment? = null

    /**
     * Reuses a delegate the manager already holds under TAG, for example one restored with the
     * host, so no second delegate is added.
     */
    override val value: AdDelegateFragment
        get() {
            fragment?.let { return it }
            val manager = host.childFragmentManager
            val found = manager.findFragmentByTag(TAG) as? AdDelegateFragment
            val delegate = found ?: create().also {
                // commitNow attaches the fragment at once, so the next lookup by tag finds it. The
                // state-loss variant lets the commit run even after the host's state is saved.
                manager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss()
            }
            fragment = delegate
            return delegate
        }

    /**
     * Becomes true only after value has been read once, even if a delegate already sat under TAG.
     */
    override fun isInitialized(): Boolean = fragment != null

    companion object {
        private const val TAG = "AdDelegateFragment"
    }
}

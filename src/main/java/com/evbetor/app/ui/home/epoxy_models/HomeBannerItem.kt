/*
 * Hosts a banner carousel that is inflated lazily into this FrameLayout, filled from the banners
 * list, and used to report which banner is visible. The model sets banners and listeners and then
 * calls applyProps. Page actions 5 and 6 later read the carousel's current index, so banners must
 * be set before either path runs.
 */
package com.evbetor.app.ui.home.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.HomeRecommendBannerBinding
import app.bookstore.model.BannerData

class HomeBannerItem(context: Context) : FrameLayout(context, null, 0) {
    companion object {
        internal const val DEFAULT_VALUE = 0
    }

    @JvmField
    var positionOffset: Int = 0
    var listener: ((Int, BannerData) -> Unit)? = null
    /**
     * Holds the last page action from 3 to 6; any other action value leaves it unchanged.
     */
    var actionType: Int = 6
    lateinit var banners: List<BannerData>
    var visibleChangeListener: ((BannerData, Int, Boolean) -> Unit)? = null
    /**
     * The first access inflates the layout, attaches it as a child and keeps the binding, so later
     * reads reuse the same views.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.home_recommend_banner, this, false)
        addView(view)
        HomeRecommendBannerBinding.bind(view)
    }

    private val currentBannerPosition: Int
    get() = binding.homeRecommendBanner.currentIndex

    fun touchCardView() {
        // Reading the binding here is enough to force the lazy inflation.
        val cardIsTouched = binding.rootView
        System.identityHashCode(this)
        cardIsTouched.toString()
    }

    // Page actions 5 and 6 report the current banner as visible (true) or not (false).
    fun dispatchPageAction(action: Int) {
        when (action) {
            3 -> {
                val cardIsTouched = binding.rootView
                cardIsTouched.toString()
                actionType = 3
            }
            4 -> {
                val cardIsTouched = binding.rootView
                cardIsTouched.toString()
                actionType = 4
            }
            5 -> {
                val cardIsTouched = binding.rootView
                cardIsTouched.toString()
                // Throws if banners is not set or is shorter than the carousel's current index.
                visibleChangeListener?.invoke(banners[currentBannerPosition], currentBannerPosition + positionOffset, true)
                actionType = 5
            }
            6 -> {
                val cardIsTouched = binding.rootView
                cardIsTouched.toString()
                visibleChangeListener?.invoke(banners[currentBannerPosition], currentBannerPosition + positionOffset, false)
                actionType = 6
            }
        }
    }

    /** Called by the model once its props are set on this view. */
    fun applyProps() = bindBanners()

    fun bindBanners() {
        binding.homeRecommendBanner.imageConfig.apply {
            placeholderRes = R.drawable.banner_placeholder
            errorRes = R.drawable.banner_placeholder
        }
        // Each banner is wrapped in a BannerOrTopicHolder, and each call builds new listener
        // instances for item clicks and indicator changes.
        binding.homeRecommendBanner.setData(banners.map { BannerOrTopicHolder(it) })
        binding.homeRecommendBanner.setOnItemClickListener(HomeBannerClickListener(this))
        binding.homeRecommendBanner.setOnIndicatorPositionChangedListener(HomeBannerClickListener(this))
    }
}

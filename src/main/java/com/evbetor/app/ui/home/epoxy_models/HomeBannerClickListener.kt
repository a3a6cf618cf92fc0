/*
 * Turns a banner tap into a call to the HomeBannerItem's listener with an adjusted index and the
 * tapped BannerData; taps on topics (BannerItem) or other data are ignored.
 */
package com.evbetor.app.ui.home.epoxy_models

import app.ui.decoration.BannerItemListener
import banner.BannerOnClickListener
import app.bookstore.model.BannerData

class HomeBannerClickListener(val item : HomeBannerItem): BannerOnClickListener, BannerItemListener {
    override fun onItemClick(position: Int, data: Any?) {
        // The banner view holds each banner in a BannerOrTopicHolder.
        val banner = (data as? BannerOrTopicHolder)?.data ?: data
        if (banner is BannerData) {
            // With 3 banners, position 7 maps to 7 % 3 = 1 before positionOffset is added; an
            // empty list yields 0 and avoids dividing by zero.
            val index = if (item.banners.isEmpty()) 0 else position % item.banners.size
            item.listener?.invoke(index+ item.positionOffset, banner)
        }
    }
}

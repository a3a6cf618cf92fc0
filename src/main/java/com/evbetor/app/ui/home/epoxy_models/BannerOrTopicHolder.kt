/*
 * Wraps either a BannerData (type 0) or a BannerItem (type 1) so both can sit in one list, and
 * exposes the wrapped item's image through title.
 */
package com.evbetor.app.ui.home.epoxy_models

import app.bookstore.model.BannerData
import app.bookstore.model.BannerItem

class BannerOrTopicHolder {
    val data: Any
    val type: Int

    constructor(topic: BannerItem) {
        data = topic
        type = 1
    }

    constructor(banner: BannerData) {
        data = banner
        type = 0
    }

    /**
     * Returns an image field, not a title; type decides which cast is applied.
     */
    val title: String?
        get() {
            val title: String?
            when (type) {
                0 -> title = (data as BannerData).image
                else -> title = (data as BannerItem).image
            }
            return title
        }
}

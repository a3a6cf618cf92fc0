package com.elritix.domain.model

import app.bookstore.model.DialogRecommendBanner
import app.bookstore.model.DialogRecommendBooks
import app.bookstore.model.DialogRecommendEvent
import app.bookstore.model.DialogRecommendResult

/**
 * What the check-in and top-up result dialogs show.
 */
data class DialogRecommend(
    @JvmField val result: DialogRecommendResult? = null,
    @JvmField val banner: DialogRecommendBanner? = null,
    @JvmField val recommends: DialogRecommendBooks? = null,
    @JvmField val event: DialogRecommendEvent? = null,
    @JvmField val signTips: String = ""
)

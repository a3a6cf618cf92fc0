package com.elritix.domain.model

import app.bookstore.model.Banner
import app.bookstore.model.BenefitItem

/**
 * The tasks of the benefits page and its banner.
 */
data class Benefits(
    @JvmField val list: List<BenefitItem> = emptyList(),
    @JvmField val banner: Banner? = null
)

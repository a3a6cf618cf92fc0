/*
 * Pairs the mutable recommendation list with the history items of one home load.
 */
package com.dalravik.app.home

import app.bookstore.model.AudioBookItem
import app.bookstore.model.StoreRecommend

data class HomePage(
        val recommends: MutableList<StoreRecommend>,
        val history: List<AudioBookItem>
)

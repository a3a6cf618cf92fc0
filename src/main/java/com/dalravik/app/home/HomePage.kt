package com.dalravik.app.home

/**
 * Pairs recommended books with history; only recommends is mutable.
 */
data class HomePage(
        val recommends: MutableList<HomePageRecommendBook>,
        val history: List<Book>
)

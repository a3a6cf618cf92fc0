package com.evbetor.app.ui

/**
 * The bottom navigation's host: a tapped item shows its tab, a tapped current item scrolls it up.
 */
interface MainTabHost {
    fun onTabSelected(itemId: Int)

    fun onTabReselected(itemId: Int)
}

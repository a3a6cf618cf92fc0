/*
 * Holds the four parts of the home screen that HomeDataCombiner puts together into one value.
 */
package com.evbetor.app.ui.recommend

import app.bookstore.model.ActOperationList
import app.bookstore.model.Recommend2
import app.bookstore.model.StoreNavigation
import app.bookstore.model.StoreRecommend

data class HomePage(
    val daily: Recommend2,
    val navigations: List<StoreNavigation>,
    val recommends: List<StoreRecommend>,
    val actOperationList: ActOperationList
)

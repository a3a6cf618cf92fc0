/*
 * Joins the daily Recommend2, navigation entries, store recommendations and operation list into
 * one HomePage, wrapped in a ComponentResource.
 */
package com.evbetor.app.ui.recommend

import app.state.ComponentResource
import app.state.SuccessState
import app.bookstore.model.ActOperationList
import app.bookstore.model.Recommend2
import app.bookstore.model.StoreNavigation
import app.bookstore.model.StoreRecommend

object HomeDataCombiner : Function4<Recommend2, List<StoreNavigation>, List<StoreRecommend>, ActOperationList, ComponentResource<HomePage>> {
    override fun invoke(daily: Recommend2, navigation: List<StoreNavigation>, recommend: List<StoreRecommend>, actOperationList: ActOperationList): ComponentResource<HomePage> {
        // The state is always SuccessState, and empty lists are passed through unchanged, so they
        // still count as success.
        return ComponentResource(SuccessState, HomePage(daily, navigation, recommend, actOperationList))
    }
}

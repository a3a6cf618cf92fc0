package com.elritix.data

import app.bookstore.model.SelectedRecommend
import com.elritix.data.network.model.SelectedRecommendModel
import mapper.ChapterDetailMapper

/** One page of the boutique: its sections in the server's order. */
internal object GetBoutiqueMapper : (List<SelectedRecommendModel>) -> List<SelectedRecommend> {
    override fun invoke(it: List<SelectedRecommendModel>): List<SelectedRecommend> =
        it.map(ChapterDetailMapper::toSelectedRecommend)
}

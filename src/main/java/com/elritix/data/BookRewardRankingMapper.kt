/*
 * Converts a fan-ranking response into a BookRewardList. Each reward entry passes through
 * toBookReward in its original order, while myRank and myReward are copied unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.FanRanksListModel
import mapper.toBookReward
import app.bookstore.model.BookRewardList

/**
 * Mapper for transforming FanRanksListModel to BookRewardList.
 */
internal object BookRewardRankingMapper : (FanRanksListModel) -> BookRewardList {
    override fun invoke(it: FanRanksListModel) = BookRewardList(
        list = it.rewards.map { reward -> reward.toBookReward() },
        myRank = it.myRank,
        myReward = it.myReward
    )
}

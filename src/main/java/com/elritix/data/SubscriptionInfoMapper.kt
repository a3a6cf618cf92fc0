/*
 * Copies the chapter subscribe network model unchanged into ChapterSubscribeInfo.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterSubscribeInfoModel
import app.bookstore.model.ChapterSubscribeInfo

object SubscriptionInfoMapper : (ChapterSubscribeInfoModel) -> ChapterSubscribeInfo {
    override fun invoke(it: ChapterSubscribeInfoModel): ChapterSubscribeInfo {
        // The twelve arguments are positional, so their order must match the ChapterSubscribeInfo
        // constructor. Two values of the same type swapped here would still compile.
        return ChapterSubscribeInfo(
            it.chapterId,
            it.bookId,
            it.chapterName,
            it.bookName,
            it.price,
            it.balance,
            it.status,
            it.discount,
            it.subscribeCount,
            it.isSubscribed,
            it.autoSubscribe,
            it.expireTime
        )
    }
}

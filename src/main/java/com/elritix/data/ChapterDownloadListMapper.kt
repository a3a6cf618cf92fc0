package com.elritix.data

import com.elritix.data.network.model.ChapterDownloadListModel
import app.bookstore.model.ChapterDownloadItem
import app.bookstore.model.ChapterDownloadList

object ChapterDownloadListMapper : (ChapterDownloadListModel) -> ChapterDownloadList {
    override fun invoke(it: ChapterDownloadListModel): ChapterDownloadList {
        // Items keep their original order, and an empty item list gives an empty download list.
        // The whole-book flag, dedicated premium and default selection are positional, so their
        // order matters.
        return ChapterDownloadList(
            it.items.map { item ->
                ChapterDownloadItem(
                    chapterNum = item.chapterNum,
                    chapterTitle = item.chapterTitle,
                    chapterCodeDesc = item.chapterCodeDesc,
                    count = item.count,
                    discount = item.discount,
                    discountRelief = item.discountRelief,
                    ifDiscountPrice = item.ifDiscountPrice,
                    originPrice = item.originPrice,
                    realPrice = item.realPrice,
                    discountReliefZH = item.discountReliefZH,
                    chapterId = item.chapterId
                )
            },
            it.wholeSubscribe,
            it.dedicatedPremium,
            it.defaultSelected
        )
    }
}

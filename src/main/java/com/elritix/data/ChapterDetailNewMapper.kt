/*
 * Builds a ChapterDetail from the nested detail of a chapter response, with the same steps as
 * ChapterDetailNewFallbackMapper.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.domain.model.ChapterDetail
import mapper.toChapterDetail

/**
 * Mapper for transforming ChapterDetailNewModel to domain ChapterDetail.
 */
private object ChapterDetailNewMapper : (ChapterDetailNewModel) -> ChapterDetail {
    override fun invoke(it: ChapterDetailNewModel) = run {
        val detail = it.detail.toChapterDetail()
        // The outer response price overwrites the price produced by toChapterDetail.
        detail.price = it.price
        detail
    }
}

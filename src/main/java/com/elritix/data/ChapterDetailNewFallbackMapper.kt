/*
 * Builds a ChapterDetail from the response's nested detail, then replaces its price with the price
 * on the outer response.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.domain.model.ChapterDetail
import mapper.toChapterDetail

/**
 * Mapper for transforming ChapterDetailNewModel to domain ChapterDetail.
 */
private object ChapterDetailNewFallbackMapper : (ChapterDetailNewModel) -> ChapterDetail {
    override fun invoke(it: ChapterDetailNewModel) = run {
        val detail = it.detail.toChapterDetail()
        // Because this assignment comes after the conversion, the response-level price always wins
        // over whatever toChapterDetail set.
        detail.price = it.price
        detail
    }
}

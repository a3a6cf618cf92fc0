/*
 * Wraps the toChapterDetail extension as a function object, so a ChapterDetailModel can be mapped
 * wherever a (model) -> ChapterDetail is expected.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.domain.model.ChapterDetail
import mapper.toChapterDetail

/**
 * Mapper for transforming ChapterDetailModel to domain ChapterDetail.
 */
private object ChapterDetailModelMapper : (ChapterDetailModel) -> ChapterDetail {
    override fun invoke(it: ChapterDetailModel) = it.toChapterDetail()
}

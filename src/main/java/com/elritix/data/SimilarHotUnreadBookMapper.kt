/*
 * Turns a recent-collect model into a ChapterDetail by handing the whole conversion to the
 * toChapterDetail extension.
 */
package com.elritix.data

import com.elritix.data.network.model.RecentCollectModel
import com.elritix.domain.model.ChapterDetail
import mapper.toChapterDetail

object SimilarHotUnreadBookMapper : (RecentCollectModel) -> ChapterDetail {
    override fun invoke(it: RecentCollectModel): ChapterDetail {
        return it.toChapterDetail()
    }
}

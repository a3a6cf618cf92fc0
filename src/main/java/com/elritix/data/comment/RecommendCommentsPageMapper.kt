package com.elritix.data.comment

import domain.Comment
import result.PagedResult

/**
 * Drops the paging details and returns only the page's items.
 */
internal object RecommendCommentsPageMapper : (PagedResult<Comment>) -> List<Comment> {
    override fun invoke(it: PagedResult<Comment>): List<Comment> = it.items
}

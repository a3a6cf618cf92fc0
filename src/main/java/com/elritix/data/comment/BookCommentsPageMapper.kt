/*
 * Takes a paged comment result and returns just its items list, in their existing order.
 */
package com.elritix.data.comment

import app.bookstore.model.Comment
import app.bookstore.model.PagedResult

internal object BookCommentsPageMapper : (PagedResult<Comment>) -> List<Comment> {
    override fun invoke(it: PagedResult<Comment>): List<Comment> = it.items
}

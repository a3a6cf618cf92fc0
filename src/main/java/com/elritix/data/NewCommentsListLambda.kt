/*
 * When invoked, turns the items of one comment page into Comment beans, mapping each item with
 * toCommentBean.
 */
package com.elritix.data

import com.elritix.data.network.model.CommentModel
import com.elritix.data.network.model.PaginationModel
import lib.app.main.mapper.toCommentBean
import app.bookstore.model.Comment

class NewCommentsListLambda(
    val model: PaginationModel<CommentModel>
) : Function0<List<Comment>> {

    override fun invoke(): List<Comment> = model.items.map(CommentModel::toCommentBean)
}

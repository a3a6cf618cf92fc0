package com.evbetor.app.ui.comment

import app.bookstore.model.MessageResult
import re.Resource
import re.ResourceState

/**
 * Position and commentId are echoed back with the reply, so a receiver can match it to the deleted
 * item.
 */
class DeleteCommentMapper(private val position: Int, private val commentId: Int) {

    operator fun invoke(it: MessageResult): Resource<Triple<Int, Int, MessageResult>> =
        Resource(ResourceState.Success, Triple(position, commentId, it))
}

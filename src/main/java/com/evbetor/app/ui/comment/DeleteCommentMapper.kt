/*
 * Wraps a delete response in a Success resource, tagged with the list position and comment id
 * given at construction.
 */
package com.evbetor.app.ui.comment

import app.bookstore.model.MessageResult
import app.state.ComponentResource
import common.ComponentState

class DeleteCommentMapper(private val position: Int, private val commentId: Int) {

    operator fun invoke(it: MessageResult): ComponentResource<Triple<Int, Int, MessageResult>> =
        ComponentResource(ComponentState.Success, Triple(position, commentId, it))
}

/*
 * The failure state of the topic list, holding the resolved error code and message.
 */
package com.evbetor.app.ui.booktopic.booktopiclist

data class ErrorState(
    val code: Int,
    val message: String
) : TopicListBase() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}

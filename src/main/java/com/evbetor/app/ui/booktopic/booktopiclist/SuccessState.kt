package com.evbetor.app.ui.booktopic.booktopiclist

import app.bookstore.model.BookTopicList

data class SuccessState(
    val item: BookTopicList
) : TopicListBase() {
    /**
     * The log text starts with "Success", not the class name.
     */
    override fun toString(): String = "Success(item=$item)"
}

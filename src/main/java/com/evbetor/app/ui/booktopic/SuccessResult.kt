package com.evbetor.app.ui.booktopic

import app.bookstore.model.BookTopic

/** A loaded page of book topics. */
data class SuccessResult(val item: List<BookTopic>) : BookTopicSelection()

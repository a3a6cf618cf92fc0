package com.evbetor.app.ui.booktopic

/** A page of book topics that failed to load. */
data class ErrorResult(val code: Int, val message: String) : BookTopicSelection()

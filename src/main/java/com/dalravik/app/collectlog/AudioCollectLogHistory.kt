package com.dalravik.app.collectlog

import app.bookstore.model.CollectBook
import app.state.ChapterSuccess
import app.state.ComponentResource

/**
 * Turns a loaded page into a success resource. A page shorter than the 10 requested is the last
 * one, so page becomes -1.
 */
internal class AudioCollectLogHistory1(private val viewModel: AudioCollectLogViewModel) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(page: Any?): Any? {
        val books = page as List<CollectBook>
        if (books.size < 10) {
            viewModel.page = -1
        }
        return ComponentResource(ChapterSuccess, books)
    }
}

/** Posts the page (or the failure) to the screen. */
internal class AudioCollectLogHistory3(private val viewModel: AudioCollectLogViewModel) : (Any?) -> Any? {
    override fun invoke(resource: Any?): Any? {
        viewModel.stateSubject.onNext(resource as ComponentResource<*>)
        return resource
    }
}

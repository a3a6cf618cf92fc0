package com.dalravik.app.search

import app.bookstore.model.EndPageBook
import app.state.NoDataState
import app.state.SuccessState
import com.evbetor.app.ui.reader.end.EndViewModel
import com.evbetor.app.ui.search.SearchResultViewModel
import com.evbetor.app.ui.subscribe.SubscribeViewModel
import io.reactivex.functions.Action
import state.LoadResult

/**
 * The app's completion steps under one name. Kind 1: the end page's recommendation pages have all
 * arrived, so [value] (the gathered pages) goes out as one result, or "no data" when none came.
 * Kind 3: a batch of chapters ([value], their ids) was bought. Kinds 0 (audio search) and 2 (search):
 * the keyword [value] is added to the search history.
 */
class AdViewModelFactory(private val owner: Any, private val value: Any?, private val kind: Int) : Action {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            1 -> {
                val pages = value as List<EndPageBook>
                val viewModel = owner as EndViewModel
                viewModel.errorSubject.onNext(
                    if (pages.isEmpty()) LoadResult(NoDataState, null) else LoadResult(SuccessState, pages)
                )
            }
            3 -> (owner as SubscribeViewModel).resultSubject.onNext(value as IntArray)
            // The search screens: the searched keyword ([value]) goes into the search history.
            0 -> (owner as AudioSearchViewModel).repository.addKeywordHistory(value as String)
            2 -> (owner as SearchResultViewModel).repository.addKeywordHistory(value as String)
        }
    }
}

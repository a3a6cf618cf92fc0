package com.evbetor.app.ui.exclusive

import android.view.View
import app.ui.decoration.OnItemSelectListener
import com.evbetor.app.ui.search.SearchActivity
import com.evbetor.app.ui.search.SearchHintFragment
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject

/**
 * kind 3: a tap on a hot keyword of the search hint page (target: the SearchHintFragment) puts
 * that keyword in the search box. kind 6: each value is passed on to target, a subject.
 */
class ExtractorsAdapter(val target: Any, val kind: Int) : OnItemSelectListener, Consumer<Any?> {

    override fun onItemSelect(parent: View, selectedView: View, position: Int) {
        val fragment = target as SearchHintFragment
        val activity = fragment.activity
        if (activity is SearchActivity) {
            activity.showHistoryKeyword(SearchActivity.HistoryEvent.EVENT.setKeyword(fragment.hotKeywords[position]))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as Subject<Any?>).onNext(value!!)
    }
}

/*
 * Binds the views of a SearchHintFragment: the history area and its clear control as plain views,
 * the history and hot-term FlowLayouts, and the recommendation list. The constructor fills the
 * fields from the given root, and unbind sets all five back to null.
 */
package com.evbetor.app.ui.search;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elritix.io.component.widget.FlowLayout;

public class SearchHintFragment_ViewBinding implements Unbinder {
    private SearchHintFragment target;

    public SearchHintFragment_ViewBinding(SearchHintFragment searchHintFragment, View view) {
        this.target = searchHintFragment;
        // mHistoryArea and mHistoryClear use the untyped lookup, so they arrive as plain View and
        // offer only View methods without a cast.
        searchHintFragment.mHistoryArea = Utils.findRequiredView(view, R.id.search_hint_history, "field 'mHistoryArea'");
        searchHintFragment.mHistoryContainer = Utils.findRequiredViewAsType(view, R.id.search_history_container, "field 'mHistoryContainer'", FlowLayout.class);
        searchHintFragment.mHistoryClear = Utils.findRequiredView(view, R.id.search_history_clear, "field 'mHistoryClear'");
        searchHintFragment.mRecommendList = Utils.findRequiredViewAsType(view, R.id.search_hint_recommend_list, "field 'mRecommendList'", RecyclerView.class);
        searchHintFragment.mHotContainer = Utils.findRequiredViewAsType(view, R.id.search_hint_hot_container, "field 'mHotContainer'", FlowLayout.class);
    }

    /**
     * After this runs, the fragment's five view fields are null, so any code that touches them
     * later throws NullPointerException.
     */
    public void unbind() {
        SearchHintFragment searchHintFragment = this.target;
        if (searchHintFragment != null) {
            this.target = null;
            searchHintFragment.mHistoryArea = null;
            searchHintFragment.mHistoryContainer = null;
            searchHintFragment.mHistoryClear = null;
            searchHintFragment.mRecommendList = null;
            searchHintFragment.mHotContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

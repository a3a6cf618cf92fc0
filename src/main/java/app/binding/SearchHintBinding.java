/*
 * Binds a search-hint screen whose root is a NestedScrollView. It exposes the history section, the
 * hot-term and history flow containers, the recommendation list and the clear-history icon. bind
 * searches for seven children beneath rootView, and all seven are required, though the hot and
 * recommend section layouts only gate success and are not stored. The first child not found stops
 * the walk, and its resource name goes into the thrown NullPointerException.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import elritix.io.component.widget.FlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchHintBinding implements ViewBinding {
    /**
     * The root here is a NestedScrollView, not a ConstraintLayout, so bind's cast only succeeds
     * for a layout with that root type.
     */
    public final NestedScrollView root;

    public final LinearLayout searchHintHistory;

    /**
     * Container for hot search terms, separate from searchHistoryContainer although both use the
     * FlowLayout type.
     */
    public final FlowLayout searchHintHotContainer;

    public final RecyclerView searchHintRecommendList;

    public final AppCompatImageView searchHistoryClear;

    public final FlowLayout searchHistoryContainer;

    public SearchHintBinding(NestedScrollView root, LinearLayout searchHintHistory, FlowLayout searchHintHotContainer, RecyclerView searchHintRecommendList,
            AppCompatImageView searchHistoryClear, FlowLayout searchHistoryContainer) {
        this.root = root;
        this.searchHintHistory = searchHintHistory;
        this.searchHintHotContainer = searchHintHotContainer;
        this.searchHintRecommendList = searchHintRecommendList;
        this.searchHistoryClear = searchHistoryClear;
        this.searchHistoryContainer = searchHistoryContainer;
    }

    @NonNull
    public static SearchHintBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so it is valid whenever the block exits through the break.
        int id;
        missingId: {
            id = R.id.search_hint_history;
            LinearLayout searchHintHistory = ViewBindings.findChildViewById(rootView, R.id.search_hint_history);
            if (searchHintHistory != null) {
                // The hot section wrapper is checked before its flow container, so a layout
                // lacking both reports search_hint_hot.
                id = R.id.search_hint_hot;
                LinearLayout searchHintHot = ViewBindings.findChildViewById(rootView, R.id.search_hint_hot);
                if (searchHintHot != null) {
                    id = R.id.search_hint_hot_container;
                    FlowLayout searchHintHotContainer = ViewBindings.findChildViewById(rootView, R.id.search_hint_hot_container);
                    if (searchHintHotContainer != null) {
                        // Presence-only check like the hot section; the recommend list is looked
                        // up next.
                        id = R.id.search_hint_recommend;
                        LinearLayout searchHintRecommend = ViewBindings.findChildViewById(rootView, R.id.search_hint_recommend);
                        if (searchHintRecommend != null) {
                            id = R.id.search_hint_recommend_list;
                            RecyclerView searchHintRecommendList = ViewBindings.findChildViewById(rootView, R.id.search_hint_recommend_list);
                            if (searchHintRecommendList != null) {
                                id = R.id.search_history_clear;
                                AppCompatImageView searchHistoryClear = ViewBindings.findChildViewById(rootView, R.id.search_history_clear);
                                if (searchHistoryClear != null) {
                                    id = R.id.search_history_container;
                                    FlowLayout searchHistoryContainer = ViewBindings.findChildViewById(rootView, R.id.search_history_container);
                                    if (searchHistoryContainer != null) {
                                        // All seven lookups succeeded; five child views plus the
                                        // cast root go to the constructor in field order.
                                        return new SearchHintBinding((NestedScrollView) rootView, searchHintHistory, searchHintHotContainer, searchHintRecommendList, searchHistoryClear, searchHistoryContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * Binds the result RecyclerView and the StatusLayout of a SearchFragment from a root view the
 * caller passes in, and sets both fields to null on unbind. There is no one-argument constructor,
 * so the fragment must hand over its own inflated view.
 */
package com.evbetor.app.ui.search;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.StatusLayout;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * Each lookup throws if the id is missing under view or the view found is of another type.
     */
    public SearchFragment_ViewBinding(SearchFragment searchFragment, View view) {
        this.target = searchFragment;
        searchFragment.mSearchList = Utils.findRequiredViewAsType(view, R.id.search_result_list, "field 'mSearchList'", RecyclerView.class);
        searchFragment.mStatusLayout = Utils.findRequiredViewAsType(view, R.id.search_result_status, "field 'mStatusLayout'", StatusLayout.class);
    }

    public void unbind() {
        SearchFragment searchFragment = this.target;
        if (searchFragment != null) {
            this.target = null;
            searchFragment.mSearchList = null;
            searchFragment.mStatusLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds the search EditText of a SearchActivity to its mEditText field and sets that field back to
 * null on unbind, which throws if called a second time.
 */
package com.evbetor.app.ui.search;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity activity) {
        // Uses the window's decor view as the root, so the layout must already be inflated into
        // the window.
        this(activity, activity.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity activity, View view) {
        this.target = activity;
        activity.mEditText = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'mEditText'", EditText.class);
    }

    public void unbind() {
        SearchActivity searchActivity = this.target;
        if (searchActivity != null) {
            this.target = null;
            searchActivity.mEditText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

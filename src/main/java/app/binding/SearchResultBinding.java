/*
 * Binds the search result layout, rooted at a CoordinatorLayout, to typed fields for the result
 * list, a status layout and two flow layouts. bind checks five ids in order, starting with an app
 * bar that must exist but is not stored. The first id not found stops the chain and is reported by
 * resource name through a NullPointerException. getRoot returns the root given to bind.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import elritix.io.component.widget.FlowLayout;

public final class SearchResultBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    public final RecyclerView searchResultList;

    public final NewStatusLayout searchResultStatus;

    /**
     * One of two FlowLayout fields. Only their ids tell them apart, so swapping those ids in the
     * layout would swap these references silently.
     */
    public final FlowLayout searchSort;

    public final FlowLayout searchStatus;

    public SearchResultBinding(CoordinatorLayout rootView, RecyclerView searchResultList, NewStatusLayout searchResultStatus, FlowLayout searchSort, FlowLayout searchStatus) {
        this.rootView = rootView;
        this.searchResultList = searchResultList;
        this.searchResultStatus = searchResultStatus;
        this.searchSort = searchSort;
        this.searchStatus = searchStatus;
    }

    @NonNull
    public static SearchResultBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. If search_sort is not found, id equals R.id.search_sort at
        // the throw. The app bar is looked up first and is required, yet it is not passed to the
        // constructor.
        int id = R.id.search_appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.search_appbar);
        if (appBarLayout != null) {
            id = R.id.search_result_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.search_result_list);
            if (recyclerView != null) {
                id = R.id.search_result_status;
                NewStatusLayout newStatusLayout = (NewStatusLayout) ViewBindings.findChildViewById(rootView, R.id.search_result_status);
                if (newStatusLayout != null) {
                    id = R.id.search_sort;
                    FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, R.id.search_sort);
                    if (flowLayout != null) {
                        id = R.id.search_status;
                        FlowLayout flowLayout2 = (FlowLayout) ViewBindings.findChildViewById(rootView, R.id.search_status);
                        if (flowLayout2 != null) {
                            // Reached only when all five lookups succeed. The root cast throws
                            // ClassCastException if the layout's root is not a CoordinatorLayout.
                            return new SearchResultBinding((CoordinatorLayout) rootView, recyclerView, newStatusLayout, flowLayout, flowLayout2);
                        }
                    }
                }
            }
        }
        // Converts the id of the first view not found to its full resource name for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Holds typed references to the views of a search screen layout so callers need not look them up
 * by id. The static bind method finds each required child under a given root view, checks them in
 * a fixed order, and builds the binding only if all are present. Otherwise it throws with the
 * resource name of the first missing id. The root itself is cast to CoordinatorLayout, so the
 * layout's top element must be of that type.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalravik.app.widget.NewStatusLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;
import elritix.io.component.widget.FlowLayout;

public final class SearchBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final NewStatusLayout searchResultStatus;

    @NonNull
    public final FlowLayout searchSort;

    @NonNull
    public final FlowLayout searchStatus;

    public SearchBinding(
            @NonNull CoordinatorLayout root,
            @NonNull RecyclerView searchResultList,
            @NonNull NewStatusLayout searchResultStatus,
            @NonNull FlowLayout searchSort,
            @NonNull FlowLayout searchStatus) {
        this.root = root;
        this.searchResultList = searchResultList;
        this.searchResultStatus = searchResultStatus;
        this.searchSort = searchSort;
        this.searchStatus = searchStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the last
        // id tried, which is the one that failed.
        int id;
        missingId:
        {
            // The app bar is only checked for presence and is not passed to the constructor, yet
            // its absence still stops bind before any other lookup.
            id = ViewIds.search_appbar;
            AppBarLayout searchAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchAppbar != null) {
                id = ViewIds.search_result_list;
                RecyclerView searchResultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (searchResultList != null) {
                    id = ViewIds.search_result_status;
                    NewStatusLayout searchResultStatus = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
                    if (searchResultStatus != null) {
                        id = ViewIds.search_sort;
                        FlowLayout searchSort = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
                        if (searchSort != null) {
                            id = ViewIds.search_status;
                            FlowLayout searchStatus = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
                            if (searchStatus != null) {
                                // Each cast here and above throws ClassCastException rather than
                                // NullPointerException when a view with the right id has another
                                // type.
                                return new SearchBinding((CoordinatorLayout) rootView, searchResultList,
                                        searchResultStatus, searchSort, searchStatus);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if search_result_list is found but search_result_status is not, id equals
        // ViewIds.search_result_status here, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

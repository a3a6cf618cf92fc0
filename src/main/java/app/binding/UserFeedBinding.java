/*
 * Binds a CoordinatorLayout feed screen with a toolbar, an app bar, a list, a swipe-refresh layout
 * and a status layout. bind walks toolbar, top panel, list, refresh and status in that order and
 * throws with the resource name of the first ID not found. The top panel must be present but is
 * dropped. The constructor's first two parameters are the toolbar and then the root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserFeedBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView feedList;

    @NonNull
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    @NonNull
    public final com.evbetor.app.widget.NewStatusLayout statusLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Callers must keep the order toolbar, root, list, status, refresh; it matches neither the
     * fields nor bind's lookup order.
     */
    public UserFeedBinding(@NonNull Toolbar toolbar, @NonNull CoordinatorLayout rootView, @NonNull RecyclerView feedList, @NonNull com.evbetor.app.widget.NewStatusLayout statusLayout, @NonNull ScrollChildSwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.feedList = feedList;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserFeedBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set, and the constant is also passed straight to the lookup. Both must name
            // the same view, or the error would report a different ID.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                id = and.legendnovel.app.R.id.topPanel;
                  // The app bar is required for a successful bind but is not kept in the binding.
                  AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.topPanel);
                if (topPanel != null) {
                    id = R.id.user_feed_list;
                    RecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
                    if (feedList != null) {
                        id = R.id.user_feed_refresh;
                        ScrollChildSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                        if (refreshLayout != null) {
                            id = R.id.user_feed_status;
                            com.evbetor.app.widget.NewStatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
                            if (statusLayout != null) {
                                // Throws ClassCastException if the root is not a
                                // CoordinatorLayout.
                                return new UserFeedBinding(toolbar, (CoordinatorLayout) rootView, feedList, statusLayout, refreshLayout);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // With user_feed_status missing, the other four lookups succeed and id ends at
        // R.id.user_feed_status.
        String missingId2 =  rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}

/*
 * Holds typed references to the children of a layout whose root is a CoordinatorLayout: the list,
 * its pull-to-refresh container, the toolbar and a top frame. bind looks up the four children by
 * id in a fixed order and stops at the first one that is not found, throwing a
 * NullPointerException with that view's resource name. Only when all four are present does it call
 * the constructor. getRoot returns the same root that bind received.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookTopicFragmentBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    public final RecyclerView bookTopicList;

    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    public final FrameLayout topPanel;

    /**
     * Parameters come in a different order from the fields: top frame, toolbar, root, list,
     * refresh layout. bind passes them in exactly this order, so any other caller must match it or
     * views land in the wrong fields.
     */
    public BookTopicFragmentBinding(FrameLayout topPanel, Toolbar toolbar, CoordinatorLayout rootView, RecyclerView bookTopicList, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.bookTopicList = bookTopicList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
    }

    @NonNull
    public static BookTopicFragmentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so at the throw it names the first view not found.
        // For example, if the list exists but the refresh layout does not, id still equals
        // R.id.book_topic_refresh when control falls through.
        int id = R.id.book_topic_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.book_topic_list);
        if (recyclerView != null) {
            id = R.id.book_topic_refresh;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.book_topic_refresh);
            if (swipeRefreshLayout != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // The layout's frame must carry this id or bind fails.
                    id = and.legendnovel.app.R.id.topPanel;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.topPanel);
                    if (frameLayout != null) {
                        // The root cast throws ClassCastException rather than the
                        // NullPointerException below if the layout's root is not a
                        // CoordinatorLayout.
                        return new BookTopicFragmentBinding(frameLayout, toolbar, (CoordinatorLayout) rootView, recyclerView, swipeRefreshLayout);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

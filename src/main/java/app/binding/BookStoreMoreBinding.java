/*
 * Keeps direct references to a screen's views under a CoordinatorLayout root: a list, a status
 * layout, a pull-to-refresh container, a toolbar and a top panel. Callers pass an inflated root to
 * bind, which looks up each child by id in a fixed order. It throws on the first child it cannot
 * find, and otherwise builds a binding with every field filled. getRoot hands back that same root.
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

import com.evbetor.app.widget.NewStatusLayout;

import androidx.viewbinding.ViewBindings;

public final class BookStoreMoreBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final RecyclerView bookStoreMoreList;
    @NonNull
    public final NewStatusLayout bookStoreMoreListStatus;
    @NonNull
    public final SwipeRefreshLayout bookStoreMoreRefresh;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout topPanel;

    /**
     * The arguments come in a different order from the field declarations, starting with topPanel
     * and ending with the status layout. Each argument has its own type, so a swapped pair fails
     * to compile rather than binding the wrong view.
     */
    public BookStoreMoreBinding(@NonNull FrameLayout topPanel, @NonNull Toolbar toolbar,
            @NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView bookStoreMoreList,
            @NonNull SwipeRefreshLayout bookStoreMoreRefresh,
            @NonNull NewStatusLayout bookStoreMoreListStatus) {
        this.rootView = rootView;
        this.bookStoreMoreList = bookStoreMoreList;
        this.bookStoreMoreListStatus = bookStoreMoreListStatus;
        this.bookStoreMoreRefresh = bookStoreMoreRefresh;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BookStoreMoreBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Each lookup searches the views below rootView, not rootView itself, so each id must
            // belong to a descendant. The order of these checks decides which id is reported when
            // several are absent.
            id = R.id.book_store_more_list;
            RecyclerView bookStoreMoreList = ViewBindings.findChildViewById(rootView, id);
            if (bookStoreMoreList == null) {
                break missingId;
            }

            id = R.id.book_store_more_list_status;
            NewStatusLayout bookStoreMoreListStatus = ViewBindings.findChildViewById(rootView, id);
            if (bookStoreMoreListStatus == null) {
                break missingId;
            }

            id = R.id.book_store_more_refresh;
            SwipeRefreshLayout bookStoreMoreRefresh = ViewBindings.findChildViewById(rootView, id);
            if (bookStoreMoreRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.topPanel;
            FrameLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            // The cast happens only after every child is found, so a root that is not a
            // CoordinatorLayout raises ClassCastException instead of the missing-view error.
            return new BookStoreMoreBinding(topPanel, toolbar, (CoordinatorLayout) rootView,
                    bookStoreMoreList, bookStoreMoreRefresh, bookStoreMoreListStatus);
        }
        // For a missing toolbar, id still holds the toolbar id here, and the message ends with
        // that id's full resource name as returned by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

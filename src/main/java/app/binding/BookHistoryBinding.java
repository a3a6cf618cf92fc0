/*
 * Wraps an inflated book-history screen. bind looks up a list, a refresh layout, a status layout,
 * a toolbar and an app bar under a given root, and throws on the first one it cannot find;
 * otherwise it returns a binding whose final fields hold direct references to them. The fields are
 * set once in the constructor and never change, so a binding stays tied to the view tree it was
 * built from. getRoot hands that tree's root back to callers that attach or display it.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 持有布局根视图及其子视图引用的绑定。
 * Binding that holds references to a layout's root view and its child views.
 */
public final class BookHistoryBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to CoordinatorLayout; getRoot returns this same object.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView bookHistoryList;

    @NonNull
    public final SwipeRefreshLayout bookHistoryRefresh;

    @NonNull
    public final NewStatusLayout bookHistoryStatus;

    @NonNull
    public final Toolbar toolbar;

    public BookHistoryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView bookHistoryList,
            @NonNull SwipeRefreshLayout bookHistoryRefresh,
            @NonNull NewStatusLayout bookHistoryStatus,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.bookHistoryList = bookHistoryList;
        this.bookHistoryRefresh = bookHistoryRefresh;
        this.bookHistoryStatus = bookHistoryStatus;
        this.toolbar = toolbar;
    }

    /**
     * 返回此类控制的根视图。
     * Returns the root view controlled by this class.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * 将布局的视图绑定到此类。
     * Binds the views found under the given root view.
     * @param view the root view of the layout to bind
     * @return the binding
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static BookHistoryBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress, so after a break it names the first view not
        // found; if book_history_refresh is absent, id still equals that ID when control reaches
        // the throw.
        int id;
        missingId:
        {
            id = R.id.book_history_list;
            RecyclerView bookHistoryList = ViewBindings.findChildViewById(view, id);
            if (bookHistoryList == null) {
                break missingId;
            }

            id = R.id.book_history_refresh;
            SwipeRefreshLayout bookHistoryRefresh = ViewBindings.findChildViewById(view, id);
            if (bookHistoryRefresh == null) {
                break missingId;
            }

            id = R.id.book_history_status;
            NewStatusLayout bookHistoryStatus = ViewBindings.findChildViewById(view, id);
            if (bookHistoryStatus == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            // The app bar must also be present or binding fails, even though the binding keeps no
            // field for it.
            id = and.legendnovel.app.R.id.topPanel;
            AppBarLayout topPanel = ViewBindings.findChildViewById(view, id);
            if (topPanel == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a root that is not a CoordinatorLayout
            // throws ClassCastException here instead of the NullPointerException below.
            return new BookHistoryBinding((CoordinatorLayout) view, bookHistoryList,
                    bookHistoryRefresh, bookHistoryStatus, toolbar);
        }
        // getResourceName gives the full name in package:type/entry form, so the message
        // identifies which view the layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

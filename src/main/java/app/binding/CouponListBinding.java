/*
 * Binds the views of a layout whose root is a CoordinatorLayout holding a toolbar, a refresh
 * layout, a status layout and a RecyclerView, all in one immutable holder. bind verifies each
 * required child id in turn and fails on the first missing one; getRoot returns that same root
 * view.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CouponListBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final ScrollChildSwipeRefreshLayout couponListRefresh;

    public final NewStatusLayout couponListStatus;

    public final RecyclerView couponListView;

    public final Toolbar toolbar;

    /**
     * Parameter order differs from field order, with toolbar first and root second, so a caller
     * passing arguments by position must follow this signature as bind does.
     */
    public CouponListBinding(Toolbar toolbar, CoordinatorLayout root, RecyclerView couponListView, NewStatusLayout couponListStatus, ScrollChildSwipeRefreshLayout couponListRefresh) {
        this.root = root;
        this.couponListRefresh = couponListRefresh;
        this.couponListStatus = couponListStatus;
        this.couponListView = couponListView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CouponListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.appbar;
            // The app bar must be present for bind to succeed, though the binding keeps no
            // reference to it.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.coupon_list_refresh;
            ScrollChildSwipeRefreshLayout couponListRefresh = ViewBindings.findChildViewById(rootView, R.id.coupon_list_refresh);
            if (couponListRefresh == null) {
                break missingId;
            }

            id = R.id.coupon_list_status;
            NewStatusLayout couponListStatus = ViewBindings.findChildViewById(rootView, R.id.coupon_list_status);
            if (couponListStatus == null) {
                break missingId;
            }

            id = R.id.coupon_list_view;
            RecyclerView couponListView = ViewBindings.findChildViewById(rootView, R.id.coupon_list_view);
            if (couponListView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; casting the root throws
            // ClassCastException if the layout's top view is some other class.
            return new CouponListBinding(toolbar, (CoordinatorLayout) rootView, couponListView,
                    couponListStatus, couponListRefresh);
        }
        // Java keeps labels and variables in separate namespaces, so this local may share the
        // block label's name. id still holds the last id tried, which is the one whose lookup
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * Binds a CoordinatorLayout purchase screen: an Epoxy list, a swipe-refresh layout, a status
 * layout, a restore text view and a toolbar. bind fetches six views in the order list, refresh,
 * state, restore, toolbar, top panel, and throws naming the first ID not found. The top panel
 * AppBarLayout must exist but is not stored, so the binding exposes five child views.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final EpoxyRecyclerView productList;

    @NonNull
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    @NonNull
    public final com.evbetor.app.widget.NewStatusLayout pageState;

    @NonNull
    public final TextView restoreText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order matches the field declaration order here.
     */
    public ProductListBinding(@NonNull CoordinatorLayout rootView, @NonNull EpoxyRecyclerView productList, @NonNull ScrollChildSwipeRefreshLayout refreshLayout, @NonNull com.evbetor.app.widget.NewStatusLayout pageState, @NonNull TextView restoreText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.productList = productList;
        this.refreshLayout = refreshLayout;
        this.pageState = pageState;
        this.restoreText = restoreText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductListBinding bind(@NonNull View rootView) {
        int id;
        // Each found view unlocks the next lookup, and when the block is left early, id names the
        // view that was being searched for.
        missingId:
        {
            id = R.id.product_list;
            EpoxyRecyclerView productList = ViewBindings.findChildViewById(rootView, id);
            if (productList != null) {
                id = R.id.product_list_refresh;
                ScrollChildSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    id = R.id.product_page_state;
                    com.evbetor.app.widget.NewStatusLayout pageState = ViewBindings.findChildViewById(rootView, id);
                    if (pageState != null) {
                        id = R.id.purchase_action_restore;
                        TextView restoreText = ViewBindings.findChildViewById(rootView, id);
                        if (restoreText != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // topPanel is looked up through the fully qualified R, the same
                                // class as the imported one; the result only gates construction.
                                id = and.legendnovel.app.R.id.topPanel;
                                  AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
                                if (topPanel != null) {
                                    // ClassCastException follows here if the root is not a
                                    // CoordinatorLayout.
                                    return new ProductListBinding((CoordinatorLayout) rootView, productList, refreshLayout, pageState, restoreText, toolbar);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, a missing purchase_action_restore leaves id at
        // R.id.purchase_action_restore, so the message carries that name rather than a later one.
        String missingId2 =  rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}

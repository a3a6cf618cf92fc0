/*
 * Binds a CoordinatorLayout screen holding a swipe-refresh layout, a status layout and a
 * RecyclerView. bind fetches the three views in the order refresh, status, list. The first null
 * ends the search with an exception naming that ID, and the constructor just stores what bind
 * found.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoutiqueListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView boutiqueList;

    @NonNull
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    @NonNull
    public final com.evbetor.app.widget.NewStatusLayout statusLayout;

    /**
     * Parameter order (refresh, status, list) matches the lookup order in bind, not the field
     * order.
     */
    public BoutiqueListBinding(@NonNull CoordinatorLayout rootView, @NonNull ScrollChildSwipeRefreshLayout refreshLayout, @NonNull com.evbetor.app.widget.NewStatusLayout statusLayout, @NonNull RecyclerView boutiqueList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.boutiqueList = boutiqueList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BoutiqueListBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup, control leaves this block with id still set to the ID that failed,
        // skipping the return.
        missingId:
        {
            id = R.id.boutique_list_refresh;
            ScrollChildSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = R.id.boutique_list_status;
                com.evbetor.app.widget.NewStatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
                if (statusLayout != null) {
                    id = R.id.boutique_list_view;
                    RecyclerView boutiqueList = ViewBindings.findChildViewById(rootView, id);
                    if (boutiqueList != null) {
                        // A root that is not a CoordinatorLayout throws ClassCastException instead
                        // of the missing-view exception.
                        return new BoutiqueListBinding((CoordinatorLayout) rootView, refreshLayout, statusLayout, boutiqueList);
                    }
                }
            }
            break missingId;
        }
        // The resource name ends in id/boutique_list_view when the list is the missing view, so
        // the message pinpoints the absent entry.
        String missingId2 =  rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}

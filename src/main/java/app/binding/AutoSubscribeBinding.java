/*
 * Wraps an already-inflated view tree whose root is a CoordinatorLayout and exposes its list,
 * status layout and toolbar as typed final fields. The static bind method finds each required
 * child by resource id and calls the constructor only once all of them are present. getRoot then
 * hands back the root that bind received. Nothing here inflates or caches views, so callers
 * inflate first and call bind once per tree.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AutoSubscribeBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView autoSubscribeList;

    @NonNull
    public final NewStatusLayout autoSubscribeStatus;

    @NonNull
    public final Toolbar toolbar;

    public AutoSubscribeBinding(@NonNull CoordinatorLayout rootView,
                                @NonNull RecyclerView autoSubscribeList,
                                @NonNull NewStatusLayout autoSubscribeStatus,
                                @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.autoSubscribeList = autoSubscribeList;
        this.autoSubscribeStatus = autoSubscribeStatus;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The variable id is set before each lookup, so a break reports exactly the view being sought.
     * When several children are absent, the first in check order is the one named: with both the
     * list and the toolbar missing, the message names auto_subscribe_list.
     */
    @NonNull
    public static AutoSubscribeBinding bind(@NonNull View rootView) {
        // Looks up every required child; breaks out with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.appbar_layout;
            // The app bar must exist for binding to succeed, but it is only checked and is not
            // stored in any field.
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, R.id.appbar_layout);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.auto_subscribe_list;
            RecyclerView autoSubscribeList = ViewBindings.findChildViewById(rootView, R.id.auto_subscribe_list);
            if (autoSubscribeList == null) {
                break missingId;
            }

            id = R.id.auto_subscribe_status;
            NewStatusLayout autoSubscribeStatus = ViewBindings.findChildViewById(rootView, R.id.auto_subscribe_status);
            if (autoSubscribeStatus == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // This cast runs only after every lookup has passed. A root that is not a
            // CoordinatorLayout therefore fails here with ClassCastException rather than with the
            // missing-view message.
            return new AutoSubscribeBinding((CoordinatorLayout) rootView, autoSubscribeList,
                    autoSubscribeStatus, toolbar);
        }
        // Only a break reaches this line. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

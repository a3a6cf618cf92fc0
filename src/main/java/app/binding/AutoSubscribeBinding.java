package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;

import i2.a_2;
import u4.i_2;

/**
 * Binding for the auto-subscribe screen: a CoordinatorLayout root holding the list, its status
 * layout and the toolbar.
 */
public final class AutoSubscribeBinding implements a_2 {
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
    public View b() {
        return rootView;
    }

    @NonNull
    public static AutoSubscribeBinding bind(@NonNull View rootView) {
        // Looks up every required child; breaks out with the id of the first one missing.
        int id;
        missingId: {
            // The app bar layout must be present for bind to succeed, yet no field keeps it.
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = i_2.f(R.id.appbar_layout, rootView);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.auto_subscribe_list;
            RecyclerView autoSubscribeList = i_2.f(R.id.auto_subscribe_list, rootView);
            if (autoSubscribeList == null) {
                break missingId;
            }

            id = R.id.auto_subscribe_status;
            NewStatusLayout autoSubscribeStatus = i_2.f(R.id.auto_subscribe_status, rootView);
            if (autoSubscribeStatus == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = i_2.f(R.id.toolbar, rootView);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout.
            return new AutoSubscribeBinding((CoordinatorLayout) rootView, autoSubscribeList,
                    autoSubscribeStatus, toolbar);
        }
        // id holds the first absent view in lookup order: the list's, for example, when the app
        // bar was found and the list was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a CoordinatorLayout screen of user comments: a toolbar, an app bar, a list, a
 * swipe-refresh layout and a status layout. bind checks toolbar, top panel, list, refresh and
 * status in that order and throws naming the first ID missing. The top panel is required but not
 * stored. The constructor takes the toolbar first and the root second, and callers must follow
 * that order.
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

public final class UserCommentListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    @NonNull
    public final com.evbetor.app.widget.NewStatusLayout statusLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order (toolbar, root, list, status, refresh) differs from both the field order and
     * the lookup order in bind.
     */
    public UserCommentListBinding(@NonNull Toolbar toolbar, @NonNull CoordinatorLayout rootView, @NonNull RecyclerView commentList, @NonNull com.evbetor.app.widget.NewStatusLayout statusLayout, @NonNull ScrollChildSwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.commentList = commentList;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCommentListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // These two lookups pass the ID constant directly as well as assigning it to id.
            // Changing one without the other would make the message name the wrong view.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                id = and.legendnovel.app.R.id.topPanel;
                  AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.topPanel);
                // topPanel only gates construction; it is not passed on.
                if (topPanel != null) {
                    id = R.id.user_comment_list;
                    RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
                    if (commentList != null) {
                        id = R.id.user_comment_refresh;
                        ScrollChildSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                        if (refreshLayout != null) {
                            id = R.id.user_comment_status;
                            com.evbetor.app.widget.NewStatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
                            if (statusLayout != null) {
                                // Throws ClassCastException if the root is not a
                                // CoordinatorLayout; the arguments are reordered to fit the
                                // constructor.
                                return new UserCommentListBinding(toolbar, (CoordinatorLayout) rootView, commentList, statusLayout, refreshLayout);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, with user_comment_refresh missing, id is R.id.user_comment_refresh at this
        // point.
        String missingId2 =  rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}

/*
 * Binds a CoordinatorLayout shell with a toolbar and a FrameLayout content container. bind looks
 * up the container, the toolbar and the top panel in that order and throws with the first missing
 * ID's name. The top panel AppBarLayout must exist but is not kept, so the binding exposes only
 * the container and the toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import and.legendnovel.app.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarContainerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarContainerBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarContainerBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means id holds the ID whose lookup returned null.
        missingId:
        {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = and.legendnovel.app.R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // This is a presence check only; topPanel is discarded once found.
                    id = R.id.topPanel;
                      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
                    if (topPanel != null) {
                        // Throws ClassCastException here if the root is not a CoordinatorLayout.
                        return new ToolbarContainerBinding((CoordinatorLayout) rootView, container, toolbar);
                    }
                }
            }
            break missingId;
        }
        String missingId2 =  rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}

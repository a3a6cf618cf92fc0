/*
 * Gives typed access to a FrameLayout and a RecyclerView under a ConstraintLayout root. bind looks
 * up both children and throws with the missing id's resource name if either is absent; getRoot
 * returns the root passed to bind.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DiscoverSelectBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    public final FrameLayout discoverSelectFrag;

    public final RecyclerView discoverSelectList;

    public DiscoverSelectBinding2(ConstraintLayout root, FrameLayout discoverSelectFrag, RecyclerView discoverSelectList) {
        this.root = root;
        this.discoverSelectFrag = discoverSelectFrag;
        this.discoverSelectList = discoverSelectList;
    }

    @NonNull
    public static DiscoverSelectBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.discover_select_frag;
            // Checked before the list, so if both are absent the exception names
            // discover_select_frag.
            FrameLayout discoverSelectFrag = ViewBindings.findChildViewById(rootView, R.id.discover_select_frag);
            if (discoverSelectFrag == null) {
                break missingId;
            }

            id = R.id.discover_select_list;
            RecyclerView discoverSelectList = ViewBindings.findChildViewById(rootView, R.id.discover_select_list);
            if (discoverSelectList == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so a root of another type fails with
            // ClassCastException.
            return new DiscoverSelectBinding2((ConstraintLayout) rootView, discoverSelectFrag,
                    discoverSelectList);
        }
        // Resolves the int id to its full resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * Binds a FrameLayout holding one title text view: bind looks up store_item_title_name and either
 * returns a binding with it or throws naming that ID.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreItemTitleBinding3 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleName;

    public StoreItemTitleBinding3(@NonNull FrameLayout rootView, @NonNull TextView titleName) {
        this.rootView = rootView;
        this.titleName = titleName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemTitleBinding3 bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the break path can only report store_item_title_name.
        missingId:
        {
            id = R.id.store_item_title_name;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName != null) {
                // Throws ClassCastException if the root is not a FrameLayout.
                return new StoreItemTitleBinding3((FrameLayout) rootView, titleName);
            }
            break missingId;
        }
        String missingId2 =  rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}

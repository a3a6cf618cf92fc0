/*
 * Binds a row rooted at a ConstraintLayout to its single title TextView. bind either returns a
 * holder with both views or throws a NullPointerException naming the item_title view.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTitleBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView itemTitle;

    public ItemTitleBinding(ConstraintLayout rootView, TextView itemTitle) {
        this.rootView = rootView;
        this.itemTitle = itemTitle;
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        // With only one required child there is no id variable; the failure message always names
        // item_title.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_title);
        if (textView != null) {
            // Casting the root throws ClassCastException if the row's root is not a
            // ConstraintLayout.
            return new ItemTitleBinding((ConstraintLayout) rootView, textView);
        }
        String resourceName = rootView.getResources().getResourceName(R.id.item_title);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

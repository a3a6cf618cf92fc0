/*
 * Wraps an inflated ConstraintLayout item and exposes a book cover image and a name text as
 * fields. bind also requires a CardView child, which it finds but does not keep. It checks the
 * three ids in order and throws naming the first one missing; otherwise it builds the binding, and
 * getRoot returns the root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreItemBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView storeItemBookCover;

    @NonNull
    public final TextView storeItemBookName;

    /**
     * The two child parameters have incompatible types, ImageView then TextView, so swapping them
     * at the call site would fail to compile.
     */
    public StoreItemBinding3(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView storeItemBookCover,
                             @NonNull TextView storeItemBookName) {
        this.rootView = rootView;
        this.storeItemBookCover = storeItemBookCover;
        this.storeItemBookName = storeItemBookName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemBinding3 bind(@NonNull View rootView) {
        // Looks up every required child; breaks out with the id of the first one missing.
        int id;
        missingId: {
            // The CardView is checked first, so its absence is reported even if the cover and name
            // are also missing.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.store_item_book_cover;
            // findChildViewById's generic result is cast on assignment. A child with this id that
            // is not an ImageView throws ClassCastException rather than taking the missing-view
            // path.
            ImageView storeItemBookCover = ViewBindings.findChildViewById(rootView, R.id.store_item_book_cover);
            if (storeItemBookCover == null) {
                break missingId;
            }

            id = R.id.store_item_book_name;
            TextView storeItemBookName = ViewBindings.findChildViewById(rootView, R.id.store_item_book_name);
            if (storeItemBookName == null) {
                break missingId;
            }

            // The root is cast only after all three lookups pass. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new StoreItemBinding3((ConstraintLayout) rootView, storeItemBookCover,
                    storeItemBookName);
        }
        // Only a break reaches this line. getResourceName turns the int id into a
        // package:type/entry string naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

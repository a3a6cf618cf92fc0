/*
 * Binds a store item rooted at a ConstraintLayout to its cover image and name text. bind first
 * requires a CardView that it does not keep, then the two stored views. It throws a
 * NullPointerException naming the first id it cannot find.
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

public final class StoreItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView storeItemBookCover;

    public final TextView storeItemBookName;

    public StoreItemBinding(ConstraintLayout rootView, ImageView storeItemBookCover, TextView storeItemBookName) {
        this.rootView = rootView;
        this.storeItemBookCover = storeItemBookCover;
        this.storeItemBookName = storeItemBookName;
    }

    @NonNull
    public static StoreItemBinding bind(@NonNull View rootView) {
        // If the card is absent, id is still R.id.cardView at the throw, so the message names it
        // even though no field holds the card.
        int id = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
        if (cardView != null) {
            id = R.id.store_item_book_cover;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_cover);
            if (imageView != null) {
                id = R.id.store_item_book_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_name);
                if (textView != null) {
                    // The root cast throws ClassCastException if the item's root is not a
                    // ConstraintLayout.
                    return new StoreItemBinding((ConstraintLayout) rootView, imageView, textView);
                }
            }
        }
        // Reached after the first null lookup; the message carries the full package:type/name of
        // the view held in id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

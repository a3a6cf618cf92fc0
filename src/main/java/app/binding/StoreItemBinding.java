package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.BindingRoot;
import util.ViewFinder;

/**
 * Holds the cover and name views of one store item layout.
 */
public final class StoreItemBinding implements BindingRoot {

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
        // The card must be present for bind to succeed, even though no field keeps it.
        int id = R.id.cardView;
        CardView cardView = (CardView) ViewFinder.findChildView(R.id.cardView, rootView);
        if (cardView != null) {
            id = R.id.store_item_book_cover;
            ImageView imageView = (ImageView) ViewFinder.findChildView(R.id.store_item_book_cover, rootView);
            if (imageView != null) {
                id = R.id.store_item_book_name;
                TextView textView = (TextView) ViewFinder.findChildView(R.id.store_item_book_name, rootView);
                if (textView != null) {
                    // Casting the root throws ClassCastException unless the inflated root is a
                    // ConstraintLayout.
                    return new StoreItemBinding((ConstraintLayout) rootView, imageView, textView);
                }
            }
        }
        // id is the first view not found, in lookup order: card, cover, name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

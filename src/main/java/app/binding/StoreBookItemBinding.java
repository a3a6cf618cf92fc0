/*
 * Binds the views of an item layout rooted at a ConstraintLayout. bind confirms seven child ids in
 * order and throws a NullPointerException naming the first absent one. It stores four of them, the
 * category, cover, name and status views, and getRoot returns the root given to bind.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class StoreBookItemBinding implements ViewBinding {

    /**
     * Only the root and four views are exposed; the guideline, cover tag and image card that bind
     * checks have no fields.
     */
    public final ConstraintLayout root;

    public final TextView storeItemBookCategory;

    public final ImageView storeItemBookCover;

    public final TextView storeItemBookName;

    public final TextView storeItemBookStatus;

    /**
     * No null checks; when built by bind, each argument has already been confirmed non-null.
     */
    public StoreBookItemBinding(ConstraintLayout root, TextView storeItemBookCategory, ImageView storeItemBookCover, TextView storeItemBookName, TextView storeItemBookStatus) {
        this.root = root;
        this.storeItemBookCategory = storeItemBookCategory;
        this.storeItemBookCover = storeItemBookCover;
        this.storeItemBookName = storeItemBookName;
        this.storeItemBookStatus = storeItemBookStatus;
    }

    @NonNull
    public static StoreBookItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // Checked first, so a missing guideline is reported even if later ids are missing too.
            id = R.id._book_item_2_guideline;
            Guideline book2Guideline = ViewBindings.findChildViewById(rootView, R.id._book_item_2_guideline);
            if (book2Guideline == null) {
                break missingId;
            }

            id = R.id.store_item_book_category;
            TextView storeItemBookCategory = ViewBindings.findChildViewById(rootView, R.id.store_item_book_category);
            if (storeItemBookCategory == null) {
                break missingId;
            }

            // Must be an ImageView or a subclass; the generic lookup casts on assignment, and a
            // different class throws ClassCastException, not the missing-view exception.
            id = R.id.store_item_book_cover;
            ImageView storeItemBookCover = ViewBindings.findChildViewById(rootView, R.id.store_item_book_cover);
            if (storeItemBookCover == null) {
                break missingId;
            }

            // The cover tag and the CardView below must exist for bind to succeed, but neither is
            // passed to the constructor.
            id = R.id.store_item_book_cover_tag;
            TextView storeItemBookCoverTag = ViewBindings.findChildViewById(rootView, R.id.store_item_book_cover_tag);
            if (storeItemBookCoverTag == null) {
                break missingId;
            }

            id = R.id.store_item_book_image;
            CardView storeItemBookImage = ViewBindings.findChildViewById(rootView, R.id.store_item_book_image);
            if (storeItemBookImage == null) {
                break missingId;
            }

            id = R.id.store_item_book_name;
            TextView storeItemBookName = ViewBindings.findChildViewById(rootView, R.id.store_item_book_name);
            if (storeItemBookName == null) {
                break missingId;
            }

            id = R.id.store_item_book_status;
            TextView storeItemBookStatus = ViewBindings.findChildViewById(rootView, R.id.store_item_book_status);
            if (storeItemBookStatus == null) {
                break missingId;
            }

            // Arguments follow field and lookup order: category, cover, name, status. The root
            // cast throws ClassCastException for a root of another class.
            return new StoreBookItemBinding((ConstraintLayout) rootView, storeItemBookCategory,
                    storeItemBookCover, storeItemBookName, storeItemBookStatus);
        }
        // Resolves the failing id to its full resource name, for example one ending in
        // id/store_item_book_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

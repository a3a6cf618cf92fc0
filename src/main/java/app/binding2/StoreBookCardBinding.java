/*
 * Binds a book card layout to typed fields. bind looks up the card frame, cover image and name
 * text under the root, in that order, and returns a binding only when all three exist. A missing
 * view ends the lookup at once and produces a NullPointerException naming that view's resource.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class StoreBookCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout cardView;

    @NonNull
    public final ShapeableImageView bookCover;

    @NonNull
    public final TextView bookName;

    public StoreBookCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout cardView,
            @NonNull ShapeableImageView bookCover,
            @NonNull TextView bookName) {
        this.root = root;
        this.cardView = cardView;
        this.bookCover = bookCover;
        this.bookName = bookName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static StoreBookCardBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so the failure message below names exactly the
        // view that was missing.
        int id;
        missingId:
        {
            id = ViewIds.cardView;
            FrameLayout cardView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                // The cover and name ids are the same ones the other store bindings look up; only
                // the local variable names differ from the field names.
                id = ViewIds.store_item_book_cover;
                ShapeableImageView storeItemBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (storeItemBookCover != null) {
                    id = ViewIds.store_item_book_name;
                    TextView storeItemBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (storeItemBookName != null) {
                        // Reached only when all three lookups succeed; the root must be a
                        // ConstraintLayout or this cast throws ClassCastException.
                        return new StoreBookCardBinding((ConstraintLayout) rootView, cardView,
                                storeItemBookCover, storeItemBookName);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a compact book item layout, exposing its category, cover, image frame and name views. bind
 * checks six ids in order, including a guideline and a cover tag text that must exist but are not
 * kept, and constructs the binding only after the last lookup succeeds. Any missing id breaks out
 * of the labeled block and is reported by resource name in a NullPointerException.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class StoreBookItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final ShapeableImageView bookCover;

    @NonNull
    public final FrameLayout bookImage;

    @NonNull
    public final TextView bookName;

    /**
     * The constructor takes the image frame first and the cover last, unlike the field order, so
     * positional arguments must follow this signature.
     */
    public StoreBookItemBinding(
            @NonNull FrameLayout bookImage,
            @NonNull TextView category,
            @NonNull TextView bookName,
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView bookCover) {
        this.rootView = rootView;
        this.category = category;
        this.bookCover = bookCover;
        this.bookImage = bookImage;
        this.bookName = bookName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreBookItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The guideline is looked up first, so a layout without it fails here before any other
            // view is checked.
            id = ViewIds._book_item_2_guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = ViewIds.store_item_book_category;
                TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (category != null) {
                    id = ViewIds.store_item_book_cover;
                    ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    if (cover != null) {
                        // The cover tag must be present for bind to succeed, but it is not passed
                        // on and so is not reachable from the binding.
                        id = ViewIds.store_item_book_cover_tag;
                        TextView coverTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (coverTag != null) {
                            id = ViewIds.store_item_book_image;
                            FrameLayout image = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (image != null) {
                                id = ViewIds.store_item_book_name;
                                TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (name != null) {
                                    // Only reached after all six lookups are non-null; the root
                                    // cast requires a ConstraintLayout at the top of the layout.
                                    return new StoreBookItemBinding(image, category, name, (ConstraintLayout) rootView, cover);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes a book summary layout's category, cover, description, image frame, name and status views
 * through typed fields. bind resolves six ids in sequence, each guarded by a null check, and hands
 * every found view to the constructor. When a lookup returns null, control leaves the labeled
 * block with id still set to that lookup, and a NullPointerException names the resource.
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

public final class StoreBookSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final ShapeableImageView bookCover;

    @NonNull
    public final TextView bookDesc;

    @NonNull
    public final FrameLayout bookImage;

    @NonNull
    public final TextView bookName;

    @NonNull
    public final TextView bookStatus;

    /**
     * Parameter order (image frame first, root next to last, cover last) differs from field order,
     * so positional calls must follow this signature.
     */
    public StoreBookSummaryBinding(
            @NonNull FrameLayout bookImage,
            @NonNull TextView category,
            @NonNull TextView bookDesc,
            @NonNull TextView bookName,
            @NonNull TextView bookStatus,
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView bookCover) {
        this.rootView = rootView;
        this.category = category;
        this.bookCover = bookCover;
        this.bookDesc = bookDesc;
        this.bookImage = bookImage;
        this.bookName = bookName;
        this.bookStatus = bookStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreBookSummaryBinding bind(@NonNull View rootView) {
        int id;
        // The label gives every failed null check one shared exit: falling out of the nested ifs
        // reaches the break, which skips straight to the error message.
        missingId:
        {
            id = ViewIds.store_item_book_category;
            TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (category != null) {
                id = ViewIds.store_item_book_cover;
                ShapeableImageView coverImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (coverImageView != null) {
                    id = ViewIds.store_item_book_desc;
                    TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (desc != null) {
                        id = ViewIds.store_item_book_image;
                        FrameLayout image = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (image != null) {
                            id = ViewIds.store_item_book_name;
                            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (name != null) {
                                id = ViewIds.store_item_book_status;
                                TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (status != null) {
                                    // Example: if all six are found, image becomes bookImage and
                                    // coverImageView becomes bookCover; a root that is not a
                                    // ConstraintLayout throws ClassCastException here.
                                    return new StoreBookSummaryBinding(image, category,
                                            desc, name, status, (ConstraintLayout) rootView, coverImageView);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view rather than showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

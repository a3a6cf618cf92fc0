/*
 * Gives typed access to a detailed book entry: category, cover, description, name, status and word
 * count views under a ConstraintLayout root. bind walks eight ids in a fixed order, with one null
 * check per lookup, and returns the binding only when every one resolves. Two of those views, the
 * image card and the status group, are checked for presence but are not stored in fields. On the
 * first missing view the labeled block is left and a NullPointerException reports that view's
 * resource name.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class StoreBookDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final ImageView bookCover;

    @NonNull
    public final TextView bookDesc;

    @NonNull
    public final TextView bookName;

    @NonNull
    public final TextView bookStatus;

    @NonNull
    public final TextView bookWords;

    /**
     * Parameters come in a different order from the field declarations, with the cover first and
     * the root last, so callers must follow this signature rather than the field list.
     */
    public StoreBookDetailBinding(
            @NonNull ImageView bookCover,
            @NonNull TextView category,
            @NonNull TextView bookDesc,
            @NonNull TextView bookName,
            @NonNull TextView bookStatus,
            @NonNull TextView bookWords,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.category = category;
        this.bookCover = bookCover;
        this.bookDesc = bookDesc;
        this.bookName = bookName;
        this.bookStatus = bookStatus;
        this.bookWords = bookWords;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreBookDetailBinding bind(@NonNull View rootView) {
        // Every lookup updates id before its null check, so after a break this variable holds the
        // failing id.
        int id;
        missingId:
        {
            id = ViewIds.store_item_book_category;
            TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (category != null) {
                id = ViewIds.store_item_book_cover;
                ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (cover != null) {
                    id = ViewIds.store_item_book_desc;
                    TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (desc != null) {
                        id = ViewIds.store_item_book_image;
                        // The card view must exist for bind to succeed, even though the resulting
                        // binding does not keep it.
                        CardView image = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (image != null) {
                            id = ViewIds.store_item_book_name;
                            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (name != null) {
                                id = ViewIds.store_item_book_status;
                                TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (status != null) {
                                    id = ViewIds.store_item_book_status_group;
                                    LinearLayoutCompat statusGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                    if (statusGroup != null) {
                                        id = ViewIds.store_item_book_words;
                                        TextView words = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (words != null) {
                                            // Example: with all eight views present, cover goes to
                                            // bookCover, desc to bookDesc and status to
                                            // bookStatus; the casts throw ClassCastException if
                                            // any view type differs from the layout.
                                            return new StoreBookDetailBinding(cover, category,
                                                    desc, name, status, words, (ConstraintLayout) rootView);
                                        }
                                    }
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

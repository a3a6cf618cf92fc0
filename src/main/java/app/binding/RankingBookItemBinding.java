/*
 * Binds a ranking list item whose root is a ConstraintLayout, holding an add-on label, a
 * FrameLayout card, a shaped cover image and a title. bind requires all four children, checks them
 * in order and throws with the first absent child's resource name.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RankingBookItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView addOnIcon;

    public final FrameLayout cardView;

    public final ShapeableImageView itemRankingBookCover;

    public final TextView itemRankingBookTitle;

    /**
     * The constructor order is cardView, addOnIcon, title, root, cover, unlike the field order,
     * and bind's call follows this signature with the cover last.
     */
    public RankingBookItemBinding(FrameLayout cardView, TextView addOnIcon, TextView itemRankingBookTitle, ConstraintLayout root,
            ShapeableImageView itemRankingBookCover) {
        this.root = root;
        this.addOnIcon = addOnIcon;
        this.cardView = cardView;
        this.itemRankingBookCover = itemRankingBookCover;
        this.itemRankingBookTitle = itemRankingBookTitle;
    }

    @NonNull
    public static RankingBookItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add_on_icon;
            TextView addOnIcon = ViewBindings.findChildViewById(rootView, R.id.add_on_icon);
            if (addOnIcon != null) {
                // This id is written in camel case, so the layout must declare the child with
                // exactly the id cardView.
                id = R.id.cardView;
                FrameLayout cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
                if (cardView != null) {
                    id = R.id.item_ranking_book_cover;
                    // The cover view is held in a local named box and becomes itemRankingBookCover
                    // when the binding is constructed.
                    ShapeableImageView box = ViewBindings.findChildViewById(rootView, R.id.item_ranking_book_cover);
                    if (box != null) {
                        id = R.id.item_ranking_book_title;
                        TextView itemRankingBookTitle = ViewBindings.findChildViewById(rootView, R.id.item_ranking_book_title);
                        if (itemRankingBookTitle != null) {
                            // The cast requires rootView to be a ConstraintLayout; all four
                            // lookups have succeeded by this point.
                            return new RankingBookItemBinding(cardView, addOnIcon, itemRankingBookTitle, (ConstraintLayout) rootView, box);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * Binds a ConstraintLayout item root to two ShapeableImageViews, a background and a genre image,
 * plus a title text. bind checks the three ids in order and throws naming the first missing one.
 * When all are found it returns a binding holding every view.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class GenreItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView bgGenreItem;
    @NonNull
    public final ShapeableImageView genreImg;
    @NonNull
    public final TextView genreTitle;

    /**
     * Both image arguments are ShapeableImageView, so passing them in swapped order still
     * compiles. bind passes the background first, then the genre image.
     */
    public GenreItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView bgGenreItem, @NonNull ShapeableImageView genreImg,
            @NonNull TextView genreTitle) {
        this.rootView = rootView;
        this.bgGenreItem = bgGenreItem;
        this.genreImg = genreImg;
        this.genreTitle = genreTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GenreItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.bg_genre_item;
            ShapeableImageView bgGenreItem = ViewBindings.findChildViewById(rootView, id);
            if (bgGenreItem == null) {
                break missingId;
            }

            id = R.id.genre_img;
            ShapeableImageView genreImg = ViewBindings.findChildViewById(rootView, id);
            if (genreImg == null) {
                break missingId;
            }

            id = R.id.genre_title;
            TextView genreTitle = ViewBindings.findChildViewById(rootView, id);
            if (genreTitle == null) {
                break missingId;
            }

            // The root is cast after all lookups, so a root that is not a ConstraintLayout gives
            // ClassCastException rather than the missing-view message.
            return new GenreItemBinding((ConstraintLayout) rootView, bgGenreItem, genreImg,
                    genreTitle);
        }
        // If bg_genre_item is absent, the later two lookups never run and only its id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

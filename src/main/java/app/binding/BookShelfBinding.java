/*
 * Wraps an inflated shelf layout whose root is a ConstraintLayout and exposes its mission
 * container as a field. The static bind checks that both the GIF child and the mission child exist
 * under the given view, then builds the binding. If either lookup returns null, it throws a
 * NullPointerException naming that child's resource.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookShelfBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout bookShelfMissionView;

    public BookShelfBinding(ConstraintLayout root, ConstraintLayout bookShelfMissionView) {
        this.root = root;
        this.bookShelfMissionView = bookShelfMissionView;
    }

    @NonNull
    public static BookShelfBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so when the block is left early, id names the child
        // that could not be found.
        missingId: {
            id = R.id.book_shelf_gif;
            GifImageView bookShelfGif = ViewBindings.findChildViewById(rootView, R.id.book_shelf_gif);
            if (bookShelfGif != null) {
                id = R.id.book_shelf_mission_view;
                ConstraintLayout bookShelfMissionView = ViewBindings.findChildViewById(rootView, R.id.book_shelf_mission_view);
                if (bookShelfMissionView != null) {
                    return new BookShelfBinding((ConstraintLayout) rootView, bookShelfMissionView);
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

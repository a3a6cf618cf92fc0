/*
 * Gives typed access to a dialog layout: a ConstraintLayout root with title, content and two
 * button text views. bind resolves content, negative, positive and title in that order, each only
 * after the previous one succeeded, and throws on the first one absent. The constructor stores the
 * four text views together with the cast root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import and.legendnovel.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView titleView;

    public DialogMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentView, @NonNull TextView negativeButton, @NonNull TextView positiveButton, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        int id;
        // All four views are needed before the constructor runs, so bind never returns a partly
        // filled binding.
        missingId:
        {
            id = R.id.content;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                // The fully qualified R and the imported R are the same class, so this lookup
                // works like the others.
                id = and.legendnovel.app.R.id.negative;
                TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
                if (negativeButton != null) {
                    id = and.legendnovel.app.R.id.positive;
                    TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
                    if (positiveButton != null) {
                        id = R.id.title;
                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            // The cast throws ClassCastException when the root is not a
                            // ConstraintLayout.
                            return new DialogMessageBinding((ConstraintLayout) rootView, contentView, negativeButton, positiveButton, titleView);
                        }
                    }
                }
            }
            break missingId;
        }
        // If, say, positive is missing, id holds R.id.positive and its resource name goes into the
        // message.
        String missingId2 =  rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}

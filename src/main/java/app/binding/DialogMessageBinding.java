package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import i2.a_2;
import util.ViewFinder;

/**
 * Binding for a message dialog rooted at a ConstraintLayout, with four non-null text views.
 */
public final class DialogMessageBinding implements a_2 {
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

    /**
     * All four text arguments are TextView, so swapping any two still compiles. Pass content,
     * negative, positive and title in exactly this order.
     */
    public DialogMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentView, @NonNull TextView negativeButton, @NonNull TextView positiveButton, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run content, negative, positive, title. When several are absent, only the
            // first of these is reported.
            id = R.id.content;
            TextView contentView = ViewFinder.findView(id, rootView);
            if (contentView != null) {
                id = and.legendnovel.app.R.id.negative;
                TextView negativeButton = ViewFinder.findView(id, rootView);
                if (negativeButton != null) {
                    id = and.legendnovel.app.R.id.positive;
                    TextView positiveButton = ViewFinder.findView(id, rootView);
                    if (positiveButton != null) {
                        id = R.id.title;
                        TextView titleView = ViewFinder.findView(id, rootView);
                        if (titleView != null) {
                            // The root cast happens after the lookups, so a missing child is
                            // reported before a wrong root type.
                            return new DialogMessageBinding((ConstraintLayout) rootView, contentView, negativeButton, positiveButton, titleView);
                        }
                    }
                }
            }
            break missingId;
        }
        // The message ends with the missing view's full resource name.
        String missingId2 =  rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}

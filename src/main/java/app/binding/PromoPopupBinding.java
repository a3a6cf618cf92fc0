/*
 * Wraps an inflated ConstraintLayout popup and exposes five text views, for action, close, desc,
 * time and title, as fields. bind also requires an image and a top tip text to be present but
 * keeps neither. It builds the binding only when all seven lookups succeed and otherwise throws
 * naming the first missing id.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoPopupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * All five children are TextViews, so argument order alone matches each view to its field.
     * bind passes them as action, close, desc, time, title, the same order as the parameters.
     */
    public PromoPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
                             @NonNull TextView close, @NonNull TextView desc,
                             @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.close = close;
        this.desc = desc;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order: action, close, desc, img_top, time, title, top_tip. If both
     * close and title are absent, the message names close because close is checked first.
     */
    @NonNull
    public static PromoPopupBinding bind(@NonNull View rootView) {
        // Looks up every required child; breaks out with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.action;
            TextView action = ViewBindings.findChildViewById(rootView, R.id.action);
            if (action == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, R.id.close);
            if (close == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
            if (desc == null) {
                break missingId;
            }

            id = R.id.img_top;
            // The top image is required for binding to succeed, but it is only checked and is not
            // stored in any field.
            AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, R.id.img_top);
            if (imgTop == null) {
                break missingId;
            }

            // id must hold the same constant
            // as the lookup beside it, or the error would name the wrong view.
            id = and.legendnovel.app.R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.time);
            if (time == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_tip;
            // The top tip is the last check. Binding fails if it is absent, even when every
            // exposed view was found.
            TextView topTip = ViewBindings.findChildViewById(rootView, R.id.top_tip);
            if (topTip == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new PromoPopupBinding((ConstraintLayout) rootView, action, close, desc, time,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

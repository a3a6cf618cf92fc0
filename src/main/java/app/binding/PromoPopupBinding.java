package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import i2.a_2;
import u4.i_2;

/**
 * Holds the promo popup's root layout and the five text views callers fill in. Instances come from
 * bind, which checks every child, or from the constructor, which checks nothing.
 */
public final class PromoPopupBinding implements a_2 {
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
    public View b() {
        return rootView;
    }

    @NonNull
    public static PromoPopupBinding bind(@NonNull View rootView) {
        // Looks up every required child; breaks out with the id of the first one missing.
        int id;
        // Children are checked in this order, so when several are missing the error names the
        // first one reached.
        missingId: {
            id = R.id.action;
            TextView action = i_2.f(R.id.action, rootView);
            if (action == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = i_2.f(R.id.close, rootView);
            if (close == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = i_2.f(R.id.desc, rootView);
            if (desc == null) {
                break missingId;
            }

            // The image and the top tip must exist for bind to succeed, though no field keeps
            // them.
            id = R.id.img_top;
            AppCompatImageView imgTop = i_2.f(R.id.img_top, rootView);
            if (imgTop == null) {
                break missingId;
            }

            // Time and title take their ids from com.appsflyer.R. id must hold the same constant
            // as the lookup beside it, or the error would name the wrong view.
            id = com.appsflyer.R.id.time;
            TextView time = i_2.f(com.appsflyer.R.id.time, rootView);
            if (time == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.title;
            TextView title = i_2.f(com.appsflyer.R.id.title, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_tip;
            TextView topTip = i_2.f(R.id.top_tip, rootView);
            if (topTip == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new PromoPopupBinding((ConstraintLayout) rootView, action, close, desc, time,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

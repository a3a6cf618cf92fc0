/*
 * Binds the views of a dialog layout rooted at a ConstraintLayout, exposing a button text and a
 * cancel text. bind requires five child ids but keeps only two of them, and reports the first
 * missing id by name.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbetor.app.widget.CustomBoldTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class WatchAdDialogBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Filled from btn_watch_ad; the field name differs from the id, so search layouts by the id
     * rather than by this name.
     */
    public final TextView watchAdButton;

    /**
     * Filled from tv_cancel, which is looked up third, after the button and the image.
     */
    public final TextView cancelText;

    public WatchAdDialogBinding(ConstraintLayout root, TextView watchAdButton, TextView cancelText) {
        this.root = root;
        this.watchAdButton = watchAdButton;
        this.cancelText = cancelText;
    }

    @NonNull
    public static WatchAdDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.btn_watch_ad;
            TextView btnWatchAd = ViewBindings.findChildViewById(rootView, R.id.btn_watch_ad);
            if (btnWatchAd == null) {
                break missingId;
            }

            id = R.id.iv_listen;
            // This image and the two CustomBoldTextView lookups below only have to exist; bind
            // throws without them but stores none.
            ImageView ivListen = ViewBindings.findChildViewById(rootView, R.id.iv_listen);
            if (ivListen == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            // The view under tv_desc must be a CustomBoldTextView or a subclass, or the assignment
            // throws ClassCastException.
            CustomBoldTextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            return new WatchAdDialogBinding((ConstraintLayout) rootView, btnWatchAd, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * Wraps a FrameLayout dialog root and exposes its cancel and check texts plus a cover image, a
 * description and a title. bind resolves the children by id in a fixed order and throws on the
 * first missing one. The root view is stored twice, as rootView and as contentLayout, so both
 * fields refer to the same object.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogActionBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView dialogActionCancel;
    @NonNull
    public final TextView dialogActionCheck;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final AppCompatImageView userActionCover;
    @NonNull
    public final TextView userActionDesc;
    @NonNull
    public final TextView userActionTitle;

    /**
     * bind passes the root itself as contentLayout. A different FrameLayout passed here would make
     * the two fields refer to different views, which bind never does.
     */
    public DialogActionBinding2(@NonNull FrameLayout rootView,
            @NonNull TextView dialogActionCancel, @NonNull TextView dialogActionCheck,
            @NonNull FrameLayout contentLayout, @NonNull AppCompatImageView userActionCover,
            @NonNull TextView userActionDesc, @NonNull TextView userActionTitle) {
        this.rootView = rootView;
        this.dialogActionCancel = dialogActionCancel;
        this.dialogActionCheck = dialogActionCheck;
        this.contentLayout = contentLayout;
        this.userActionCover = userActionCover;
        this.userActionDesc = userActionDesc;
        this.userActionTitle = userActionTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActionBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.dialog_action_cancel;
            TextView dialogActionCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogActionCancel == null) {
                break missingId;
            }

            id = R.id.dialog_action_check;
            TextView dialogActionCheck = ViewBindings.findChildViewById(rootView, id);
            if (dialogActionCheck == null) {
                break missingId;
            }

            // Unlike the other casts, this one runs before the last three lookups. A root that is
            // not a FrameLayout therefore throws ClassCastException even when the cover,
            // description or title is also missing.
            FrameLayout contentLayout = (FrameLayout) rootView;

            id = R.id.user_action_cover;
            AppCompatImageView userActionCover = ViewBindings.findChildViewById(rootView, id);
            if (userActionCover == null) {
                break missingId;
            }

            id = R.id.user_action_desc;
            TextView userActionDesc = ViewBindings.findChildViewById(rootView, id);
            if (userActionDesc == null) {
                break missingId;
            }

            id = R.id.user_action_title;
            TextView userActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (userActionTitle == null) {
                break missingId;
            }

            // The root is cast a second time here, giving the same reference already held in
            // contentLayout.
            return new DialogActionBinding2((FrameLayout) rootView, dialogActionCancel,
                    dialogActionCheck, contentLayout, userActionCover, userActionDesc,
                    userActionTitle);
        }
        // The name comes from the id left by the failed check. For example, a missing
        // user_action_desc reports that id's resource name rather than the cover checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

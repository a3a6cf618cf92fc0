/*
 * Wraps an inflated dialog layout with a cancel icon, a confirm text, a cover image, and title and
 * description texts. bind searches under the given root for all five by ID in a fixed order and
 * stops at the first one absent, throwing with that view's resource name. When all five are found
 * it builds the binding, whose final fields then refer to those views for the life of the object.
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

/**
 * 持有布局根视图及其子视图引用的绑定。
 * Binding that holds references to a layout's root view and its child views.
 */
public final class DialogActionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView dialogActionCancel;

    @NonNull
    public final TextView dialogActionCheck;

    @NonNull
    public final AppCompatImageView userActionCover;

    @NonNull
    public final TextView userActionDesc;

    @NonNull
    public final TextView userActionTitle;

    /**
     * Parameters run text views first, then image views, then the root, unlike the field order.
     * Callers must keep this order: the two image views share a type and the three text views
     * share a type, so a swap would still compile.
     */
    public DialogActionBinding(@NonNull TextView dialogActionCheck,
            @NonNull TextView userActionDesc,
            @NonNull TextView userActionTitle,
            @NonNull AppCompatImageView dialogActionCancel,
            @NonNull AppCompatImageView userActionCover,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.dialogActionCancel = dialogActionCancel;
        this.dialogActionCheck = dialogActionCheck;
        this.userActionCover = userActionCover;
        this.userActionDesc = userActionDesc;
        this.userActionTitle = userActionTitle;
    }

    /**
     * 返回此类控制的根视图。
     * Returns the root view controlled by this class.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * 将布局的视图绑定到此类。
     * Binds the views found under the given root view.
     * @param view the root view of the layout to bind
     * @return the binding
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static DialogActionBinding bind(@NonNull View view) {
        // Tracks the ID being looked up, so the throw after the block reports the first missing
        // view.
        int id;
        missingId:
        {
            id = R.id.dialog_action_cancel;
            AppCompatImageView dialogActionCancel = ViewBindings.findChildViewById(view, id);
            if (dialogActionCancel == null) {
                break missingId;
            }

            id = R.id.dialog_action_check;
            TextView dialogActionCheck = ViewBindings.findChildViewById(view, id);
            if (dialogActionCheck == null) {
                break missingId;
            }

            id = R.id.user_action_cover;
            AppCompatImageView userActionCover = ViewBindings.findChildViewById(view, id);
            if (userActionCover == null) {
                break missingId;
            }

            id = R.id.user_action_desc;
            TextView userActionDesc = ViewBindings.findChildViewById(view, id);
            if (userActionDesc == null) {
                break missingId;
            }

            id = R.id.user_action_title;
            TextView userActionTitle = ViewBindings.findChildViewById(view, id);
            if (userActionTitle == null) {
                break missingId;
            }

            // The arguments follow the constructor's order, with the root cast to ConstraintLayout
            // last; that cast runs only after all five lookups pass.
            return new DialogActionBinding(dialogActionCheck, userActionDesc, userActionTitle,
                                           dialogActionCancel, userActionCover,
                                           (ConstraintLayout) view);
        }
        // Reached only by a break; a layout without user_action_desc leaves id at that ID, and the
        // message ends with its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds direct references to the cancel text, the list and the title text of a dialog layout whose
 * root is a ConstraintLayout. bind looks up five child ids in a fixed order and stops at the first
 * one not found beneath rootView. It turns that id into a NullPointerException message, and builds
 * the binding only when all five exist. The hint-time group and the image must be present, but
 * they are not kept as fields.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogType4Binding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView dialogActionCancel;

    public final RecyclerView dialogType4List;

    public final TextView userActionTitle;

    public DialogType4Binding(ConstraintLayout root, TextView dialogActionCancel, RecyclerView dialogType4List, TextView userActionTitle) {
        this.root = root;
        this.dialogActionCancel = dialogActionCancel;
        this.dialogType4List = dialogType4List;
        this.userActionTitle = userActionTitle;
    }

    @NonNull
    public static DialogType4Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dialog_action_cancel;
            TextView dialogActionCancel = ViewBindings.findChildViewById(rootView, R.id.dialog_action_cancel);
            if (dialogActionCancel != null) {
                id = R.id.dialog_hint_time_group;
                ConstraintLayout dialogHintTimeGroup = ViewBindings.findChildViewById(rootView, R.id.dialog_hint_time_group);
                if (dialogHintTimeGroup != null) {
                    // Example: if the image child is absent, id still holds R.id.dialog_type4_img
                    // when the block is left, so the message ends with that id's resource name in
                    // package:id/entry form.
                    id = R.id.dialog_type4_img;
                    AppCompatImageView dialogType4Img = ViewBindings.findChildViewById(rootView, R.id.dialog_type4_img);
                    if (dialogType4Img != null) {
                        id = R.id.dialog_type4_list;
                        RecyclerView dialogType4List = ViewBindings.findChildViewById(rootView, R.id.dialog_type4_list);
                        if (dialogType4List != null) {
                            id = R.id.user_action_title;
                            TextView userActionTitle = ViewBindings.findChildViewById(rootView, R.id.user_action_title);
                            if (userActionTitle != null) {
                                return new DialogType4Binding((ConstraintLayout) rootView, dialogActionCancel, dialogType4List, userActionTitle);
                            }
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

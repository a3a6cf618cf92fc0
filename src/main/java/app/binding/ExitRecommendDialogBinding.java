/*
 * Binds an exit-recommendation dialog layout, keeping its two action texts, its description text,
 * its recommendation list and its ConstraintLayout root. bind looks up six children in turn
 * beneath rootView. Each successful lookup opens the next nested check, and the first null drops
 * to the shared error path below the labelled block. The image child and the hint-time group must
 * exist for binding to succeed, but they only serve as presence checks.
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

public final class ExitRecommendDialogBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView dialogActionCancel;

    public final TextView dialogActionCheck;

    public final TextView dialogExitRecommendDesc;

    public final RecyclerView dialogExitRecommendList;

    public ExitRecommendDialogBinding(ConstraintLayout root, TextView dialogActionCancel, TextView dialogActionCheck, TextView dialogExitRecommendDesc,
            RecyclerView dialogExitRecommendList) {
        this.root = root;
        this.dialogActionCancel = dialogActionCancel;
        this.dialogActionCheck = dialogActionCheck;
        this.dialogExitRecommendDesc = dialogExitRecommendDesc;
        this.dialogExitRecommendList = dialogExitRecommendList;
    }

    @NonNull
    public static ExitRecommendDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is the single exit for every failed lookup; when it is left by break,
        // id still holds the last id that was tried.
        missingId: {
            id = R.id.dialog_action_cancel;
            TextView dialogActionCancel = ViewBindings.findChildViewById(rootView, R.id.dialog_action_cancel);
            if (dialogActionCancel != null) {
                id = R.id.dialog_action_check;
                TextView dialogActionCheck = ViewBindings.findChildViewById(rootView, R.id.dialog_action_check);
                if (dialogActionCheck != null) {
                    id = R.id.dialog_exit_recommend_desc;
                    TextView dialogExitRecommendDesc = ViewBindings.findChildViewById(rootView, R.id.dialog_exit_recommend_desc);
                    if (dialogExitRecommendDesc != null) {
                        id = R.id.dialog_exit_recommend_img;
                        AppCompatImageView dialogExitRecommendImg = ViewBindings.findChildViewById(rootView, R.id.dialog_exit_recommend_img);
                        if (dialogExitRecommendImg != null) {
                            id = R.id.dialog_exit_recommend_list;
                            RecyclerView dialogExitRecommendList = ViewBindings.findChildViewById(rootView, R.id.dialog_exit_recommend_list);
                            if (dialogExitRecommendList != null) {
                                id = R.id.dialog_hint_time_group;
                                ConstraintLayout dialogHintTimeGroup = ViewBindings.findChildViewById(rootView, R.id.dialog_hint_time_group);
                                if (dialogHintTimeGroup != null) {
                                    // Reached only after all six lookups returned non-null; the
                                    // cast requires the inflated root to be a ConstraintLayout.
                                    return new ExitRecommendDialogBinding((ConstraintLayout) rootView, dialogActionCancel, dialogActionCheck, dialogExitRecommendDesc, dialogExitRecommendList);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its readable resource name, so the exception
        // text identifies which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

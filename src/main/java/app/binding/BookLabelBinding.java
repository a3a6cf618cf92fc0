/*
 * Gives typed fields for a ConstraintLayout screen with a status layout, a FlowLayout of tags and
 * three text views. bind checks seven IDs in a fixed order, stops at the first one missing and
 * throws with its resource name. Only when all seven are found does it cast the root and call the
 * constructor. Two of the looked-up views, tips and title, must exist but are not kept in any
 * field.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbetor.app.widget.NewStatusLayout;

import elritix.io.component.widget.FlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView jumpText;

    @NonNull
    public final NewStatusLayout labelState;

    @NonNull
    public final FlowLayout tagContainer;

    @NonNull
    public final AppCompatTextView startMainText;

    /**
     * Argument order differs from the field declaration order; positional callers must follow this
     * signature, not the field list.
     */
    public BookLabelBinding(@NonNull ConstraintLayout rootView, @NonNull NewStatusLayout labelState, @NonNull FlowLayout tagContainer, @NonNull TextView changeText, @NonNull TextView jumpText, @NonNull AppCompatTextView startMainText) {
        this.rootView = rootView;
        this.labelState = labelState;
        this.tagContainer = tagContainer;
        this.changeText = changeText;
        this.jumpText = jumpText;
        this.startMainText = startMainText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BookLabelBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each nested success moves on to the next ID, and any null drops to the
        // break below with id set to the ID that failed.
        missingId:
        {
            id = R.id.book_label_state;
            NewStatusLayout labelState = ViewBindings.findChildViewById(rootView, id);
            if (labelState != null) {
                id = R.id.tag_container;
                FlowLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
                if (tagContainer != null) {
                    // tips and title are checked only for presence, so a layout lacking either
                    // fails bind even though the binding never exposes them.
                    id = R.id.tips;
                    TextView tips = ViewBindings.findChildViewById(rootView, id);
                    if (tips != null) {
                        id = and.legendnovel.app.R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.tv_change;
                            TextView changeText = ViewBindings.findChildViewById(rootView, id);
                            if (changeText != null) {
                                id = R.id.tv_jump;
                                TextView jumpText = ViewBindings.findChildViewById(rootView, id);
                                if (jumpText != null) {
                                    id = R.id.tv_start_main;
                                    AppCompatTextView startMainText = ViewBindings.findChildViewById(rootView, id);
                                    if (startMainText != null) {
                                        // The cast throws ClassCastException if the root is not a
                                        // ConstraintLayout.
                                        return new BookLabelBinding((ConstraintLayout) rootView, labelState, tagContainer, changeText, jumpText, startMainText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if tv_change is missing, id holds R.id.tv_change here and the message ends
        // with its resource name.
        String missingId2 =  rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}

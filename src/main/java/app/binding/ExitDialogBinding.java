/*
 * Wraps an inflated exit dialog. bind looks up eight views under the given root in a fixed order
 * and throws on the first one absent, naming it by resource name. Five of them go into final
 * fields alongside the root: a display text, its frame, the text hint group, the title hint and
 * its frame. The cancel and OK buttons and the hint group are required by the lookup but get no
 * field, so code that needs them must find them through the root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 持有布局根视图及其子视图引用的绑定。
 * Binding that holds references to a layout's root view and its child views.
 */
public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView exitDisplay;

    @NonNull
    public final FrameLayout exitGroup;

    @NonNull
    public final LinearLayoutCompat exitTextHintGroup;

    @NonNull
    public final TextView exitTitleHint;

    @NonNull
    public final FrameLayout exitTitleHintGroup;

    /**
     * The parameter order matches the field order and the argument list at the end of bind.
     */
    public ExitDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView exitDisplay,
            @NonNull FrameLayout exitGroup,
            @NonNull LinearLayoutCompat exitTextHintGroup,
            @NonNull TextView exitTitleHint,
            @NonNull FrameLayout exitTitleHintGroup) {
        this.rootView = rootView;
        this.exitDisplay = exitDisplay;
        this.exitGroup = exitGroup;
        this.exitTextHintGroup = exitTextHintGroup;
        this.exitTitleHint = exitTitleHint;
        this.exitTitleHintGroup = exitTitleHintGroup;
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
    public static ExitDialogBinding bind(@NonNull View view) {
        // Holds the ID of the current lookup so a failed one can be named after the labeled block
        // ends.
        int id;
        missingId:
        {
            // The cancel button must be present for bind to succeed; it is not passed on.
            id = R.id.exit_cancel;
            Button exitCancel = ViewBindings.findChildViewById(view, id);
            if (exitCancel == null) {
                break missingId;
            }

            id = R.id.exit_display;
            TextView exitDisplay = ViewBindings.findChildViewById(view, id);
            if (exitDisplay == null) {
                break missingId;
            }

            id = R.id.exit_group;
            FrameLayout exitGroup = ViewBindings.findChildViewById(view, id);
            if (exitGroup == null) {
                break missingId;
            }

            // exit_hint_group is a different view from exit_text_hint_group below; only the latter
            // is kept in a field.
            id = R.id.exit_hint_group;
            LinearLayoutCompat exitHintGroup = ViewBindings.findChildViewById(view, id);
            if (exitHintGroup == null) {
                break missingId;
            }

            id = R.id.exit_ok;
            Button exitOk = ViewBindings.findChildViewById(view, id);
            if (exitOk == null) {
                break missingId;
            }

            id = R.id.exit_text_hint_group;
            LinearLayoutCompat exitTextHintGroup = ViewBindings.findChildViewById(view, id);
            if (exitTextHintGroup == null) {
                break missingId;
            }

            id = R.id.exit_title_hint;
            TextView exitTitleHint = ViewBindings.findChildViewById(view, id);
            if (exitTitleHint == null) {
                break missingId;
            }

            id = R.id.exit_title_hint_group;
            FrameLayout exitTitleHintGroup = ViewBindings.findChildViewById(view, id);
            if (exitTitleHintGroup == null) {
                break missingId;
            }

            // Reached only when all eight lookups pass; the root is cast to ConstraintLayout here,
            // so another root type throws ClassCastException.
            return new ExitDialogBinding((ConstraintLayout) view, exitDisplay, exitGroup,
                    exitTextHintGroup, exitTitleHint, exitTitleHintGroup);
        }
        // Builds the message from the failed ID's full resource name, for example the one for
        // exit_ok if that button is missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

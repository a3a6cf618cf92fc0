/*
 * Wraps an inflated error-report form with a chapter label, a description input, a submit button
 * and a flow layout of feedback types. bind looks up six views under the given root in a fixed
 * order and throws on the first one absent. It keeps four of them plus the root in final fields;
 * the chapter label's container and the type heading must exist but are only checked.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import elritix.io.component.widget.GridFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 持有布局根视图及其子视图引用的绑定。
 * Binding that holds references to a layout's root view and its child views.
 */
public final class ErrorFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView errorChapterText;

    @NonNull
    public final EditText errorDesc;

    @NonNull
    public final Button subError;

    @NonNull
    public final GridFlowLayout typeGridGroup;

    public ErrorFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView errorChapterText, @NonNull EditText errorDesc,
            @NonNull Button subError,
            @NonNull GridFlowLayout typeGridGroup) {
        this.rootView = rootView;
        this.errorChapterText = errorChapterText;
        this.errorDesc = errorDesc;
        this.subError = subError;
        this.typeGridGroup = typeGridGroup;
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
    public static ErrorFeedbackBinding bind(@NonNull View view) {
        // Last ID tried; when a lookup fails, this is the ID the error message reports.
        int id;
        missingId:
        {
            id = R.id.error_chapter_text;
            TextView errorChapterText = ViewBindings.findChildViewById(view, id);
            if (errorChapterText == null) {
                break missingId;
            }

            // Presence check only: a layout without this container fails to bind, but no field
            // receives it.
            id = R.id.error_chapter_text_out;
            LinearLayout errorChapterTextOut = ViewBindings.findChildViewById(view, id);
            if (errorChapterTextOut == null) {
                break missingId;
            }

            id = R.id.error_desc;
            EditText errorDesc = ViewBindings.findChildViewById(view, id);
            if (errorDesc == null) {
                break missingId;
            }

            // Also required by bind but not stored; removing it from the layout makes bind throw.
            id = R.id.feed_back_type_title;
            TextView feedBackTypeTitle = ViewBindings.findChildViewById(view, id);
            if (feedBackTypeTitle == null) {
                break missingId;
            }

            id = R.id.sub_error;
            Button subError = ViewBindings.findChildViewById(view, id);
            if (subError == null) {
                break missingId;
            }

            id = R.id.type_grid_group;
            GridFlowLayout typeGridGroup = ViewBindings.findChildViewById(view, id);
            if (typeGridGroup == null) {
                break missingId;
            }

            // Runs only once all six lookups returned non-null; the root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ErrorFeedbackBinding((ConstraintLayout) view, errorChapterText, errorDesc,
                    subError, typeGridGroup);
        }
        // If sub_error is missing, control breaks out at that check with id set to it, and the
        // message reads "Missing required view with ID: " followed by its full name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

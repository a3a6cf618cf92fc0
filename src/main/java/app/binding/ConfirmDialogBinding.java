/*
 * Binds a ConstraintLayout dialog root to its two action texts, negative and positive, after
 * checking that the layout also holds a content text, a guideline and a title. bind walks five ids
 * in order and throws on the first one absent; only the two action views become fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import and.legendnovel.app.R;

import androidx.viewbinding.ViewBindings;

public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView negative;
    @NonNull
    public final TextView positive;

    public ConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView negative,
            @NonNull TextView positive) {
        this.rootView = rootView;
        this.negative = negative;
        this.positive = positive;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // content, guideline and title must be present for bind to succeed, yet the binding
            // keeps no reference to them, so callers can reach them only through the root view.
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.negative;
            TextView negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.positive;
            TextView positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The root is cast last, so a
            // wrong root type shows up as ClassCastException.
            return new ConfirmDialogBinding((ConstraintLayout) rootView, negative, positive);
        }
        // If the guideline is the first absent view, id holds its id and the exception text names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

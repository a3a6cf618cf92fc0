/*
 * Binds a ConstraintLayout dialog with a progress hint text and two button text views. bind finds
 * the hint, then the negative button, then the positive button, and throws with the first missing
 * ID's resource name. Only when all three exist does it cast the root and build the binding.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReaderProgressDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView progressHintText;

    /**
     * The constructor takes the hint before the buttons, unlike the field order.
     */
    public ReaderProgressDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView progressHintText, @NonNull TextView negativeButton, @NonNull TextView positiveButton) {
        this.rootView = rootView;
        this.progressHintText = progressHintText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReaderProgressDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the view that failed.
        missingId:
        {
            id = R.id.reader_progress_hint;
            TextView progressHintText = ViewBindings.findChildViewById(rootView, id);
            if (progressHintText != null) {
                id = R.id.reader_progress_negative;
                TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
                if (negativeButton != null) {
                    id = R.id.reader_progress_positive;
                    TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
                    if (positiveButton != null) {
                        // Throws ClassCastException if the root is not a ConstraintLayout.
                        return new ReaderProgressDialogBinding((ConstraintLayout) rootView, progressHintText, negativeButton, positiveButton);
                    }
                }
            }
            break missingId;
        }
        // With reader_progress_positive missing, id holds that ID and the message ends with its
        // resource name.
        String missingId2 =  rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}

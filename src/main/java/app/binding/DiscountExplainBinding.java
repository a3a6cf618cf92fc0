/*
 * Binds a ConstraintLayout root that must contain a TextSwitcher. bind throws when the switcher is
 * absent, and the binding keeps only the root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DiscountExplainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public DiscountExplainBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscountExplainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The switcher is required but not stored, so callers needing it must look it up again
            // from getRoot.
            id = R.id.discount_explain_switcher;
            TextSwitcher discountExplainSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (discountExplainSwitcher == null) {
                break missingId;
            }

            // Reached only after the switcher check passes. The cast fails with ClassCastException
            // if the root is another layout type.
            return new DiscountExplainBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a ConstraintLayout root to one AppCompatTextView found beneath it. bind throws naming that
 * id when the view is missing, and otherwise returns a binding with both references.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class StartPurchaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView startPurchase;

    public StartPurchaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView startPurchase) {
        this.rootView = rootView;
        this.startPurchase = startPurchase;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static StartPurchaseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The lookup searches below the root, so the root itself cannot serve as this view.
            id = R.id.start_purchase;
            AppCompatTextView startPurchase = ViewBindings.findChildViewById(rootView, id);
            if (startPurchase == null) {
                break missingId;
            }

            // The root is cast only after the lookup passes; another root type gives
            // ClassCastException.
            return new StartPurchaseBinding((ConstraintLayout) rootView, startPurchase);
        }
        // Only one id is checked, so the message always names start_purchase's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

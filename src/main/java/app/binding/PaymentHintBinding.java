/*
 * Checks that an inflated LinearLayout contains three text children, for contact, note and
 * premium, and wraps only the root, because none of the three is stored in a field. bind throws an
 * exception naming the first missing id; otherwise getRoot returns the root it was given.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentHintBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Takes only the root; the child lookups in bind act purely as presence checks on the layout.
     */
    public PaymentHintBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentHintBinding bind(@NonNull View rootView) {
        // Looks up every required child; breaks out with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.payment_hint_contact;
            TextView paymentHintContact = ViewBindings.findChildViewById(rootView, R.id.payment_hint_contact);
            if (paymentHintContact == null) {
                break missingId;
            }

            id = R.id.payment_hint_note;
            TextView paymentHintNote = ViewBindings.findChildViewById(rootView, R.id.payment_hint_note);
            if (paymentHintNote == null) {
                break missingId;
            }

            id = R.id.payment_hint_premium;
            TextView paymentHintPremium = ViewBindings.findChildViewById(rootView, R.id.payment_hint_premium);
            if (paymentHintPremium == null) {
                break missingId;
            }

            // The root is cast only after all three texts are found. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new PaymentHintBinding((LinearLayout) rootView);
        }
        // Only the break path arrives here, with id holding the first absent child's constant.
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

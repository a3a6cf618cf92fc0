package and.legendnovel.app.ui.discount.user;

import android.app.Dialog;

/**
 * Dialog whose subscribed-chapter text view is looked up by DiscountdetailsDialog_ViewBinding.
 */
public class DiscountdetailsDialog extends Dialog {
    protected DiscountdetailsDialog() {
        super(null);
    }
}

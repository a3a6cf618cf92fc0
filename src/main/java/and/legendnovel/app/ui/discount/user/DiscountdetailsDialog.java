/*
 * A platform Dialog subclass whose constructor only forwards the context.
 */
package and.legendnovel.app.ui.discount.user;

import android.app.Dialog;
import android.content.Context;

public class DiscountdetailsDialog extends Dialog {
    protected DiscountdetailsDialog(Context context) {
        super(context);
    }
}

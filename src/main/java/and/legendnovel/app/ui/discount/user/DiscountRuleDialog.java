/*
 * A platform Dialog subclass whose constructor only forwards the context.
 */
package and.legendnovel.app.ui.discount.user;

import android.app.Dialog;
import android.content.Context;

public class DiscountRuleDialog extends Dialog {
    protected DiscountRuleDialog(Context context) {
        super(context);
    }
}

/*
 * Looks up the rule_desc text view inside a given root view for the rule dialog; unbind releases
 * nothing.
 */
package and.legendnovel.app.ui.discount.user;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiscountRuleDialog_ViewBinding implements Unbinder {
    public DiscountRuleDialog_ViewBinding(DiscountRuleDialog discountRuleDialog) {
        throw null;
    }

    public DiscountRuleDialog_ViewBinding(DiscountRuleDialog discountRuleDialog, View view) {
        // Throws IllegalStateException naming field mRule if the id is absent or the view is not a
        // TextView.
        TextView ruleView = Utils.findRequiredViewAsType(view, R.id.rule_desc, "field 'mRule'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}

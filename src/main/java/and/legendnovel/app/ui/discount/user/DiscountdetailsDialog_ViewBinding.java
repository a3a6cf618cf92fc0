/*
 * Looks up the discount_product_subscribe_chapter text view inside a given root view for the
 * details dialog; unbind releases nothing.
 */
package and.legendnovel.app.ui.discount.user;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiscountdetailsDialog_ViewBinding implements Unbinder {
    public DiscountdetailsDialog_ViewBinding(DiscountdetailsDialog discountdetailsDialog) {
        throw null;
    }

    public DiscountdetailsDialog_ViewBinding(DiscountdetailsDialog discountdetailsDialog, View view) {
        // Fails with IllegalStateException mentioning mChapter when the id is missing or the view
        // is not a TextView.
        TextView chapterView = Utils.findRequiredViewAsType(view, R.id.discount_product_subscribe_chapter, "field 'mChapter'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}

/*
 * Checks a title item view for its discount_title_user_rule child; unbind releases nothing.
 */
package and.legendnovel.app.ui.discount.user.adapter;

import and.legendnovel.app.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TitleAdapter$TitleHolder_ViewBinding implements Unbinder {
    public TitleAdapter$TitleHolder_ViewBinding(TitleAdapter$TitleHolder titleAdapter$TitleHolder, View view) {
        // Untyped lookup: presence is required and any View subclass is accepted; absence raises
        // IllegalStateException.
        Utils.findRequiredView(view, R.id.discount_title_user_rule, "field 'viewRule'");
        throw null;
    }

    @Override
    public void unbind() {
    }
}

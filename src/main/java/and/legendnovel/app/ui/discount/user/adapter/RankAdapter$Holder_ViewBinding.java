/*
 * Checks a rank item view for its item_rank_title_imaginary_line child; unbind releases nothing.
 */
package and.legendnovel.app.ui.discount.user.adapter;

import and.legendnovel.app.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RankAdapter$Holder_ViewBinding implements Unbinder {
    public RankAdapter$Holder_ViewBinding(RankAdapter$Holder rankAdapter$Holder, View view) {
        // Untyped lookup: only presence is required, so any View subclass passes.
        Utils.findRequiredView(view, R.id.item_rank_title_imaginary_line, "field 'imaginaryLine'");
        throw null;
    }

    @Override
    public void unbind() {
    }
}

/*
 * Fills TitleHolder's name, chronometer and hint fields from the row view and nulls them again on
 * unbind. A missing id, or a wrong view class for the two typed fields, fails binding with an
 * error naming the field.
 */
package and.legendnovel.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.ui.bookstore.widget.LimitChronometer;

public class TitleHolder_ViewBinding implements Unbinder {
    private TitleHolder target;

    public TitleHolder_ViewBinding(TitleHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.store_item_title_name, "field 'name'", TextView.class);
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.store_item_title_chronometer, "field 'chronometer'", LimitChronometer.class);
        // The hint is looked up as a plain View, so any view class at that id is accepted.
        target.hint = Utils.findRequiredView(source, R.id.store_item_title_hint, "field 'hint'");
    }

    @Override
    public void unbind() {
        TitleHolder target = this.target;
        // A repeated unbind throws, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.chronometer = null;
        target.hint = null;
    }
}

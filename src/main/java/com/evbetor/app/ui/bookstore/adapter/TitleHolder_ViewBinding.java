/*
 * Fills a TitleHolder's name, chronometer and hint fields from its item view, and nulls them on
 * unbind.
 */
package com.evbetor.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.ui.bookstore.widget.LimitChronometer;

public class TitleHolder_ViewBinding implements Unbinder {
    private TitleHolder target;

    /**
     * All three lookups are required. Hint is fetched as a plain View because its field needs no
     * cast, and a missing id throws here.
     */
    public TitleHolder_ViewBinding(TitleHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.store_item_title_name, "field 'name'", TextView.class);
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.store_item_title_chronometer, "field 'chronometer'", LimitChronometer.class);
        target.hint = Utils.findRequiredView(source, R.id.store_item_title_hint, "field 'hint'");
    }

    @Override
    public void unbind() {
        TitleHolder target = this.target;
        // Unbind succeeds once; calling it again throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.chronometer = null;
        target.hint = null;
    }
}

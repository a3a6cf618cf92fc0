/*
 * Fills a WelfareActAdapter.Holder's list and more-view fields from its item view; unbind leaves
 * them set.
 */
package com.evbetor.app.ui.welfare.adapter.act;

import and.legendnovel.app.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelfareActAdapter$Holder_ViewBinding implements Unbinder {
    public WelfareActAdapter$Holder_ViewBinding(WelfareActAdapter.Holder holder, View view) {
        // The list must be a RecyclerView while the more view can be any View; a missing id raises
        // IllegalStateException naming the field.
        holder.welfareActList = Utils.findRequiredViewAsType(view, R.id.welfare_act_list, "field 'welfareActList'", RecyclerView.class);
        holder.welfareActMore = Utils.findRequiredView(view, R.id.welfare_act_more, "field 'welfareActMore'");
    }

    @Override
    public void unbind() {
    }
}

/*
 * Lists books, each with an auto-subscribe switch. A switch shows on unless the book's id is in
 * disabledIds, and flipping it goes to AutoSubscribeCheckListener, which updates that set and the
 * store.
 */
package com.evbetor.app.ui.setting;

import and.legendnovel.app.R;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

import app.bookstore.model.Book2;

public class AutoSubscribeAdapter extends BaseQuickAdapter<Book2, BaseViewHolder> {
    public SubscribeSettingConsumer dataListener;
    /**
     * Must be set before the first convert, since convert reads it without a null check; the
     * activity creates it right after the adapter.
     */
    public HashSet<Integer> disabledIds;

    public AutoSubscribeAdapter(int layoutResId, List<Book2> data) {
        super(layoutResId, data);
    }

    @Override
    public final long getItemId(int position) {
        // Item ids come from the book id.
        return this.mData.get(position).id;
    }

    @Override
    public final void convert(BaseViewHolder holder, Book2 item) {
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not fire a toggle for the book that row showed before.
        holder.setOnCheckedChangeListener(R.id.auto_subscribe_switch, (CompoundButton.OnCheckedChangeListener) null);
        holder.setText(R.id.auto_subscribe_name, item.name).setChecked(R.id.auto_subscribe_switch, !this.disabledIds.contains(item.id));
        holder.setOnCheckedChangeListener(R.id.auto_subscribe_switch, new AutoSubscribeCheckListener(this, item));
    }
}

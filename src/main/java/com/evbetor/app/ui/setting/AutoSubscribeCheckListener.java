/*
 * Handles one row's switch. It updates the activity adapter's set of disabled book ids and sends
 * the new state for that book to the view model's toggleAutoSubscribe.
 */
package com.evbetor.app.ui.setting;

import android.widget.CompoundButton;

import java.util.HashSet;

import app.bookstore.model.Book2;

public final class AutoSubscribeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AutoSubscribeAdapter adapter;
    public final Book2 item;

    public AutoSubscribeCheckListener(AutoSubscribeAdapter autoSubscribeAdapter, Book2 book2) {
        this.adapter = autoSubscribeAdapter;
        this.item = book2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean switchOn) {
        // With no dataListener the change is ignored entirely: neither the set nor the store is
        // updated.
        if (this.adapter.dataListener == null) return;
        int bookId = this.item.id;
        SubscribeSettingConsumer autoSubConsumer = this.adapter.dataListener;
        // The set is reached through the listener's target, which must be a
        // SubscribeSettingActivity or the cast throws.
        AutoSubscribeAdapter autoSubAdapter = ((SubscribeSettingActivity) autoSubConsumer.target).adapter;
        HashSet<Integer> hs = autoSubAdapter.disabledIds;
        // Example: switching book 7 off adds 7, so the next convert shows it unchecked; switching
        // it back on removes 7.
        if (switchOn) {
            hs.remove(bookId);
        } else {
            hs.add(bookId);
        }

        SubscribeSettingActivity actv = (SubscribeSettingActivity) autoSubConsumer.target;
        RepositoryHolder autoSubVm = actv.viewModel;
        autoSubVm.toggleAutoSubscribe(bookId, switchOn);
    }
}

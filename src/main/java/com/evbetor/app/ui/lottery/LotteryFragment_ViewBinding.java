/*
 * Looks up LotteryFragment's button, recommendation RecyclerView, status TextView and toolbar by
 * id and stores them on the fragment. unbind nulls the same four fields and throws
 * IllegalStateException if called a second time.
 */
package com.evbetor.app.ui.lottery;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LotteryFragment_ViewBinding implements Unbinder {

    private LotteryFragment mTarget;

    public LotteryFragment_ViewBinding(LotteryFragment target, View source) {
        mTarget = target;
        // mButton is fetched untyped, so any View carrying that id satisfies it.
        target.mButton = Utils.findRequiredView(source, R.id.lottery_button, "field 'mButton'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lottery_recommends_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.lottery_status, "field 'mStatusTextView'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        LotteryFragment target = mTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mButton = null;
        target.mRecyclerView = null;
        target.mStatusTextView = null;
        target.mToolbar = null;
    }
}

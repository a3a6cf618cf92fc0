/*
 * Fills LotteryFlipFragment's view fields from the source view: the flip container, text and image
 * views, several untyped View fields, and an array of six coin TextViews. unbind clears every one
 * of them, and like the other bindings it may run only once before throwing IllegalStateException.
 */
package com.evbetor.app.ui.lottery;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.ui.lottery.widget.LotteryFlipLayout;

public class LotteryFlipFragment_ViewBinding implements Unbinder {

    private LotteryFlipFragment mTarget;

    public LotteryFlipFragment_ViewBinding(LotteryFlipFragment target, View source) {
        mTarget = target;
        target.mFlipParentView = Utils.findRequiredViewAsType(source, R.id.lottery_flip_parent, "field 'mFlipParentView'", LotteryFlipLayout.class);
        // These fields use findRequiredView rather than the typed lookup, so any view with the id
        // is accepted and stored as a plain View.
        target.mCloseView = Utils.findRequiredView(source, R.id.lottery_flip_dialog_close, "field 'mCloseView'");
        target.mSubmit = Utils.findRequiredView(source, R.id.lottery_flip_submit, "field 'mSubmit'");
        target.mInfoView = Utils.findRequiredView(source, R.id.lottery_flip_info, "field 'mInfoView'");
        target.mDescView = Utils.findRequiredViewAsType(source, R.id.lottery_flip_desc, "field 'mDescView'", TextView.class);
        target.mTipsView = Utils.findRequiredViewAsType(source, R.id.lottery_flip_tips, "field 'mTipsView'", TextView.class);
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.lottery_flip_banner, "field 'mBannerView'", ImageView.class);
        target.mDoubleView = Utils.findRequiredView(source, R.id.lottery_flip_double, "field 'mDoubleView'");
        // The six coin views are found in id order 1 to 6 and packed into one array; each lookup
        // is required, so a missing id fails here rather than producing a shorter array.
        target.mCoinViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.lottery_coin_1, "field 'mCoinViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.lottery_coin_2, "field 'mCoinViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.lottery_coin_3, "field 'mCoinViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.lottery_coin_4, "field 'mCoinViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.lottery_coin_5, "field 'mCoinViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.lottery_coin_6, "field 'mCoinViews'", TextView.class));
    }

    @Override
    public void unbind() {
        LotteryFlipFragment target = mTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing mTarget before nulling the fields makes a repeated unbind hit the check above.
        mTarget = null;

        target.mFlipParentView = null;
        target.mCloseView = null;
        target.mSubmit = null;
        target.mInfoView = null;
        target.mDescView = null;
        target.mTipsView = null;
        target.mBannerView = null;
        target.mDoubleView = null;
        target.mCoinViews = null;
    }
}

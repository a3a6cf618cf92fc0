/*
 * Assigns the nine view fields of RechargeSuccessDialog from a root view; ButterKnife.bind(this,
 * view) in the dialog's constructor reaches the two-argument form with the freshly inflated
 * layout. unbind leaves the fields set.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RechargeSuccessDialog_ViewBinding implements Unbinder {
    public RechargeSuccessDialog_ViewBinding(RechargeSuccessDialog rechargeSuccessDialog) {
        // This form searches the window's decor view, which holds these ids only after onCreate
        // has set rootView as content.
        this(rechargeSuccessDialog, rechargeSuccessDialog.getWindow().getDecorView());
    }

    public RechargeSuccessDialog_ViewBinding(RechargeSuccessDialog rechargeSuccessDialog, View view) {
        // Each lookup throws IllegalStateException naming the field when its id is missing, and
        // the typed ones also fail when the view has a different class; mPositive and
        // mRecommendGroup accept any View.
        rechargeSuccessDialog.mPositive = Utils.findRequiredView(view, R.id.dialog_recharge_button_positive, "field 'mPositive'");
        rechargeSuccessDialog.mRecommendGroup = Utils.findRequiredView(view, R.id.dialog_recommend_title_group, "field 'mRecommendGroup'");
        rechargeSuccessDialog.mDialogRechargeTitle = Utils.findRequiredViewAsType(view, R.id.dialog_recharge_title, "field 'mDialogRechargeTitle'", TextView.class);
        rechargeSuccessDialog.mDialogRechargeDesc = Utils.findRequiredViewAsType(view, R.id.dialog_recharge_desc, "field 'mDialogRechargeDesc'", TextView.class);
        rechargeSuccessDialog.mRecommendTitle = Utils.findRequiredViewAsType(view, R.id.dialog_recommend_title, "field 'mRecommendTitle'", TextView.class);
        rechargeSuccessDialog.mBookListView = Utils.findRequiredViewAsType(view, R.id.dialog_recommend_list, "field 'mBookListView'", RecyclerView.class);
        rechargeSuccessDialog.mBannerImageView = Utils.findRequiredViewAsType(view, R.id.dialog_banner_cover, "field 'mBannerImageView'", ImageView.class);
        rechargeSuccessDialog.mRecommendDescGroup = Utils.findRequiredViewAsType(view, R.id.dialog_recharge_desc_group, "field 'mRecommendDescGroup'", LinearLayoutCompat.class);
        rechargeSuccessDialog.mDialogRechargeCoin = Utils.findRequiredViewAsType(view, R.id.dialog_recharge_coin, "field 'mDialogRechargeCoin'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

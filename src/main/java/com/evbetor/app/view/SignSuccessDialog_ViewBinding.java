/*
 * Fills each of SignSuccessDialog's view fields by looking up its id under a root view. Each
 * lookup throws if the view is missing or, for typed lookups, if it is of the wrong class.
 */
package com.evbetor.app.view;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.SwitchButton;

public class SignSuccessDialog_ViewBinding implements Unbinder {
    public SignSuccessDialog_ViewBinding(SignSuccessDialog signSuccessDialog) {
        // Uses the dialog window's decor view as the lookup root, so it finds only views already
        // set as the dialog's content.
        this(signSuccessDialog, signSuccessDialog.getWindow().getDecorView());
    }

    /**
     * ButterKnife.bind(target, view) reaches this constructor, as SignSuccessDialog does with its
     * freshly inflated content view. The string in each call names the field in the error raised
     * when a lookup fails.
     */
    public SignSuccessDialog_ViewBinding(SignSuccessDialog signSuccessDialog, View view) {
        signSuccessDialog.mPositive = Utils.findRequiredView(view, R.id.dialog_common_button_positive, "field 'mPositive'");
        signSuccessDialog.mRecommendGroup = Utils.findRequiredView(view, R.id.dialog_recommend_title_group, "field 'mRecommendGroup'");
        // The title lookup result is kept only in a local, but the layout must still contain
        // dialog_common_title or binding fails.
        TextView textView = Utils.findRequiredViewAsType(view, R.id.dialog_common_title, "field 'mDialogCommonTitle'", TextView.class);
        signSuccessDialog.mDialogSignTips = Utils.findRequiredViewAsType(view, R.id.dialog_sign_tips, "field 'mDialogSignTips'", TextView.class);
        signSuccessDialog.mRecommendTitle = Utils.findRequiredViewAsType(view, R.id.dialog_recommend_title, "field 'mRecommendTitle'", TextView.class);
        signSuccessDialog.mBannerImageView = Utils.findRequiredViewAsType(view, R.id.dialog_banner_cover, "field 'mBannerImageView'", ImageView.class);
        signSuccessDialog.mBookListView = Utils.findRequiredViewAsType(view, R.id.dialog_recommend_list, "field 'mBookListView'", RecyclerView.class);
        signSuccessDialog.mSignSwitchGroup = Utils.findRequiredViewAsType(view, R.id.dialog_sign_switch_group, "field 'mSignSwitchGroup'", Group.class);
        signSuccessDialog.coinNum = Utils.findRequiredViewAsType(view, R.id.dialog_coin_num, "field 'coinNum'", TextView.class);
        signSuccessDialog.signNotifySwitch = Utils.findRequiredViewAsType(view, R.id.dialog_sign_notify_switch, "field 'signNotifySwitch'", SwitchButton.class);
        signSuccessDialog.titleIcon = Utils.findRequiredViewAsType(view, R.id.title_icon, "field 'titleIcon'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}

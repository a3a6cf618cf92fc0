/*
 * A full-screen, cancelable dialog that shows the sign-in rules layout, with a close control that
 * dismisses it. The layout is inflated and bound in the constructor but only set as content in
 * onCreate, where the close listener is also attached.
 */
package com.evbetor.app.ui.welfare;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WelfareSignRuleDialog extends Dialog {

  private View contentView;
  @BindView(R.id.dialog_rule_close) View mCloseView;

  public WelfareSignRuleDialog(Context context) {
    super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
    setCancelable(true);
    contentView = getLayoutInflater().inflate(R.layout.dialog_sign_rule, null);
    // Binding here means mCloseView is already set when onCreate runs.
    ButterKnife.bind(this, contentView);
  }

  private void onCloseClick(View v) {
    dismiss();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(contentView);
    mCloseView.setOnClickListener(this::onCloseClick);
  }
}

/*
 * Collects the social sign-in screen's provider views, hint text and latest-login text from the
 * fragment's root view into its fields, and nulls all seven on unbind. No click listeners are
 * attached here.
 */
package com.evbetor.app.ui.authorization;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SocialSignInFragment_ViewBinding implements Unbinder {
  private SocialSignInFragment target;

  public SocialSignInFragment_ViewBinding(SocialSignInFragment target, View source) {
    this.target = target;

    // The five provider views are bound as plain View, so any view type is accepted. Only the hint
    // and latest-login views must be TextViews, or the lookup throws.
    target.mFacebook = Utils.findRequiredView(source, R.id.login_facebook, "field 'mFacebook'");
    target.mTwitter = Utils.findRequiredView(source, R.id.login_twitter, "field 'mTwitter'");
    target.mLine = Utils.findRequiredView(source, R.id.login_line, "field 'mLine'");
    target.mGoogle = Utils.findRequiredView(source, R.id.login_google, "field 'mGoogle'");
    target.mWechat = Utils.findRequiredView(source, R.id.login_wechat, "field 'mWechat'");
    target.mHint = Utils.findRequiredViewAsType(source, R.id.login_hint, "field 'mHint'", TextView.class);
    target.mLatestLogin = Utils.findRequiredViewAsType(source, R.id.login_history, "field 'mLatestLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialSignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mFacebook = null;
    target.mTwitter = null;
    target.mLine = null;
    target.mGoogle = null;
    target.mWechat = null;
    target.mHint = null;
    target.mLatestLogin = null;
  }
}

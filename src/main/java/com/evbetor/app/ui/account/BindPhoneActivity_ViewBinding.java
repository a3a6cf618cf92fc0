/*
 * Binds the five views of BindPhoneActivity's form: the number and code fields, the code
 * countdown, the submit button and the toolbar. The constructor finds each by resource id under
 * the given root, and a lookup throws an exception naming the field when the view is missing or
 * has another type. The one-argument form searches the window's decor view, so the content view
 * must already be set. unbind() nulls every field and the target, and a second call throws.
 */
package com.evbetor.app.ui.account;

import and.legendnovel.app.R;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.CountDownChronometer;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.mPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone_number, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.bind_code, "field 'mCode'", EditText.class);
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.bind_code_chronometer, "field 'mChronometer'", CountDownChronometer.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.bind_submit, "field 'mButton'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mPhone = null;
    target.mCode = null;
    target.mChronometer = null;
    target.mButton = null;
    target.mToolbar = null;
  }
}

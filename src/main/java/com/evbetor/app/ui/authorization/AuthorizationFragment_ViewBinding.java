/*
 * Wires the authorization form's views into the fragment's fields and routes clicks on the
 * password toggle, countdown chronometer and submit button to the fragment's handler methods. The
 * three clickable views are also kept here so unbind can detach their listeners. Unbind must be
 * called once; afterwards every bound field is null and a second call throws.
 */
package com.evbetor.app.ui.authorization;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetor.app.widget.CountDownChronometer;

public class AuthorizationFragment_ViewBinding implements Unbinder {
  private AuthorizationFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the two fields below.
   */
  private View passwordToggleView;

  private View chronometerView;

  private View submitView;

  public AuthorizationFragment_ViewBinding(final AuthorizationFragment target, View source) {
    this.target = target;

    target.mCode = Utils.findRequiredViewAsType(source, R.id.authorization_code, "field 'mCode'", TextView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.authorization_nickname, "field 'mNickname'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.authorization_password, "field 'mPassword'", EditText.class);
    target.mPasswordArea = Utils.findRequiredView(source, R.id.authorization_password_area, "field 'mPasswordArea'");
    View view;
    // findRequiredView plus castView is used here because the untyped view is needed afterwards to
    // store it and attach the listener.
    view = Utils.findRequiredView(source, R.id.authorization_password_toggle, "field 'mPasswordToggle' and method 'onPasswordToggle'");
    target.mPasswordToggle = Utils.castView(view, R.id.authorization_password_toggle, "field 'mPasswordToggle'", ImageView.class);
    passwordToggleView = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // handling the previous one, so a double tap does not call onPasswordToggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onPasswordToggle(v);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.authorization_phone, "field 'mPhone'", EditText.class);
    target.mRegisterArea = Utils.findRequiredView(source, R.id.authorization_register_area, "field 'mRegisterArea'");
    // The chronometer follows the same pattern: it is both a field and a click target that calls
    // onChronometer.
    view = Utils.findRequiredView(source, R.id.countDownChronometer, "field 'mChronometer' and method 'onChronometer'");
    target.mChronometer = Utils.castView(view, R.id.countDownChronometer, "field 'mChronometer'", CountDownChronometer.class);
    chronometerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onChronometer(v);
      }
    });
    // Submit clicks go to onSubmit through the same debouncing listener.
    view = Utils.findRequiredView(source, R.id.authorization_submit, "field 'mSubmit' and method 'onSubmit'");
    target.mSubmit = Utils.castView(view, R.id.authorization_submit, "field 'mSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onSubmit(v);
      }
    });
    // mGetPassword and the two area views are bound as plain View, with no cast and no listener.
    target.mGetPassword = Utils.findRequiredView(source, R.id.authorization_get_password, "field 'mGetPassword'");
  }

  @Override
  public void unbind() {
    AuthorizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mCode = null;
    target.mNickname = null;
    target.mPassword = null;
    target.mPasswordArea = null;
    target.mPasswordToggle = null;
    target.mPhone = null;
    target.mRegisterArea = null;
    target.mChronometer = null;
    target.mSubmit = null;
    target.mGetPassword = null;
    // Listeners are cleared before the references are dropped, because the anonymous listeners
    // capture the fragment and the views may outlive this binding.
    passwordToggleView.setOnClickListener(null);
    passwordToggleView = null;
    chronometerView.setOnClickListener(null);
    chronometerView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

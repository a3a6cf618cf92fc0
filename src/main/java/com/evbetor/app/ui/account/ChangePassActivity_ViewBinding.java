/*
 * Binds ChangePassActivity's phone, password and code fields, the password toggle, the code
 * countdown, the submit button and the toolbar. It also routes clicks on the toggle to
 * onPasswordToggle. The constructor finds each view by resource id under the given root, and the
 * one-argument form searches the window's decor view. unbind() nulls the fields, removes the click
 * listener, and throws if it is called twice.
 */
package com.evbetor.app.ui.account;

import and.legendnovel.app.R;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetor.app.widget.CountDownChronometer;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  /**
   * Kept so unbind() can remove the click listener that the constructor set on this view.
   */
  private View toggleView;

  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassActivity_ViewBinding(ChangePassActivity target, View source) {
    this.target = target;

    target.mPhone = Utils.findRequiredViewAsType(source, R.id.change_phone_number, "field 'mPhone'", EditText.class);
    target.mPassw = Utils.findRequiredViewAsType(source, R.id.change_phone_pass, "field 'mPassw'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.change_code, "field 'mCode'", EditText.class);
    View view;
    // The toggle is first found as a plain View, so that one object can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.change_phone_pass_toggle, "field 'mPasswordToggle' and method 'onPasswordToggle'");
    target.mPasswordToggle = Utils.castView(view, R.id.change_phone_pass_toggle, "field 'mPasswordToggle'", ImageView.class);
    toggleView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onPasswordToggle(clickedView);
      }
    });
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.change_code_chronometer, "field 'mChronometer'", CountDownChronometer.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.change_submit, "field 'mButton'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mPhone = null;
    target.mPassw = null;
    target.mCode = null;
    target.mPasswordToggle = null;
    target.mChronometer = null;
    target.mButton = null;
    target.mToolbar = null;
    // The listener holds the activity through the captured target, so removing it stops the view
    // from keeping the activity alive.
    toggleView.setOnClickListener(null);
    toggleView = null;
  }
}

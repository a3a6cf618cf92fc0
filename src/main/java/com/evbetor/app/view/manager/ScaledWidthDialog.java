/*
 * Dialog whose content layout, window and owning activity are supplied through public fields
 * before it is shown. On creation it installs the layout, attaches a layout listener and widens
 * the window to 70% of the display. show does nothing unless the activity is set and not
 * finishing, and errors from showing or dismissing are caught.
 */
package com.evbetor.app.view.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import layout.DialogLayoutListener;

import com.evbetor.app.BaseActivity;

@SuppressWarnings("unused")
public final class ScaledWidthDialog extends Dialog {

  public BaseActivity activity;
  /**
   * Must be set before the first show, because onCreate passes it to setContentView and adds the
   * layout listener to it.
   */
  public ConstraintLayout contentLayout;
  public Window window;
  public boolean touchOutsideCancelable = false;

  public int displayMode;

  public ScaledWidthDialog(Context context, int theme) {
    super(context, theme);
  }

  @Override public final void dismiss() {
    try {
      super.dismiss();
    } catch (Exception ignore) {
    }
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final View view = contentLayout;
    setContentView(view);
    view.getViewTreeObserver()
        .addOnGlobalLayoutListener(new DialogLayoutListener(this, 2));
    try {
      final int displayWidth = getContext().getResources().getDisplayMetrics().widthPixels;
      // Only this field is resized, not getWindow(); if it is left null the dialog keeps the width
      // its theme gives it.
      final Window window = this.window;
      if (window != null) {
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (displayWidth > 0) {
          // For example, a 1080 px wide display gives a 756 px window; a width of zero leaves the
          // window width as it was.
          layoutParams.width = (int) (displayWidth * 0.7);
        }
        window.setAttributes(layoutParams);
      }
    } catch (Exception ignore) {
    }
    // When the field is true nothing is called here, so the dialog keeps its default outside-touch
    // behaviour.
    if (!touchOutsideCancelable) {
      setCanceledOnTouchOutside(false);
    }
  }

  @Override final public void show() {
    final Activity activity = this.activity;
    if (activity != null && !activity.isFinishing()) {
      try {
        super.show();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
  }
}

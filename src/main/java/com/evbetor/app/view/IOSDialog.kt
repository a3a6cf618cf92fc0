/*
 * Two-button dialog whose texts and positive action are set from outside; IOSDialogClickListener
 * handles taps, running the callback and then dismissing.
 */
package com.evbetor.app.view

import and.legendnovel.app.R
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DialogButtonsBinding

class IOSDialog(context: Context) : Dialog(context) {

  /**
   * Inflated on first use, so the text setters work before show, and onCreate installs the same
   * views they changed.
   */
  private val mBinding by lazy {
    DialogButtonsBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_buttons, null, false))
  }

  /**
   * Cannot be reassigned, so the cancel button's only effect is the dismiss in
   * IOSDialogClickListener.
   */
  val onNegative: () -> Unit = {

  }
  var onPositive: () -> Unit = {

  }

  fun setCancelText(text: String) {
    mBinding.negative.text = text
  }

  fun setConfirmText(text: String) {
    mBinding.positive.text = text
  }

  /** What the positive button does. */
  fun setAction(action: () -> Unit) {
    onPositive = action
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(mBinding.root)

    with(mBinding) {
      negative.setOnClickListener(IOSDialogClickListener(this@IOSDialog, 0))
      positive.setOnClickListener(IOSDialogClickListener(this@IOSDialog, 1))
    }
  }

  override fun onStart() {
    super.onStart()
    val dm: DisplayMetrics = context.resources.displayMetrics
    // On a 1080-pixel-wide screen this is 756 pixels.
    window?.setLayout((dm.widthPixels * 0.7).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
  }
}

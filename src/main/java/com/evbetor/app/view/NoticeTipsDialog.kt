/*
 * Notification prompt dialog whose two buttons go to NoticeTipsClickListener; each dismissal
 * stores a timestamp under show_push_notice.
 */
package com.evbetor.app.view

import and.legendnovel.app.R
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.evbetor.app.BaseBindingDialogFragment
import com.evbetor.app.injection.AppInjector
import app.binding.NoticeTipsBinding

class NoticeTipsDialog : BaseBindingDialogFragment<NoticeTipsBinding>() {

  override fun initViews() {
    binding!!.noticeTipsBtn.setOnClickListener(NoticeTipsClickListener(this, 0))
    binding!!.noticeCloseIc.setOnClickListener(NoticeTipsClickListener(this, 1))
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NoticeTipsBinding {
    return NoticeTipsBinding.bind(
      inflater.inflate(R.layout.notice_tips_dialog, container, false)
    )
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Six days in milliseconds: 1000 × 60 × 60 × 24 × 6 = 518,400,000.
    val lifeDay2Milles = 1000L * 60L * 60L * 24L * 6L
    var date = System.currentTimeMillis()
    // With the box checked, the stored value is now plus six days; otherwise it is just now.
    date = if (binding!!.noticeCheck.isChecked) date + lifeDay2Milles else date
    AppInjector.createRecommendRepository().localSource.store.saveLong(date, "show_push_notice")
  }

  override fun onStart() {
    super.onStart()
    // Returns early if no dialog exists, so the window sizing is skipped.
    val dialog = dialog ?: return
    val width = resources.displayMetrics.widthPixels
    // At 1080 pixels wide, 1080 × 0.67 = 723.6, truncated to 723; touches outside do not close it.
    dialog.window?.setLayout((width * 0.67F).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    dialog.window?.setGravity(Gravity.CENTER)
    dialog.setCanceledOnTouchOutside(false)
  }
}

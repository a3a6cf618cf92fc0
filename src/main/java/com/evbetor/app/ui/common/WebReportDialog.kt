/*
 * A dialog for reporting a problem on a web page, built from the web_url and photo_file arguments.
 * In initViews, the input drives a counter and is capped at 500 characters, the checkbox toggles
 * the screenshot preview, and submit sends the text, URL and optional file to the view model.
 * Results come back through reportSubject on the main thread, where a toast shows the message and
 * success closes the dialog. Each subscription is added to disposables.
 */
package com.evbetor.app.ui.common

import and.legendnovel.app.R
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.binding.ReportDialogBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evbetor.app.BaseBindingDialogFragment
import com.evbetor.app.util.AppUtils
import java.io.File
import loadstate.SuccessState
import app.bookstore.model.AwardInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.textevents.TextViewChangeObservable
import app.ui.textevents.TextChangeEvent
import com.jakewharton.rxbinding3.view.clicks

class WebReportDialog : BaseBindingDialogFragment<ReportDialogBinding>() {

    private val webUrl by lazy {
        arguments?.getString("web_url") ?: ""
    }

    private val photoFilePath by lazy {
        arguments?.getString("photo_file") ?: ""
    }

    /**
     * Lazy, so the view model is made on first use from this fragment's store by ViewModelFactory.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(ReportWebViewViewModel::class.java)
    }

    override fun initViews() {
        // Updates the "n/500" counter, warns when the text passes 500 characters and cuts it back to 500.
        val textViewChangeObservable = TextViewChangeObservable(binding!!.reportErrorEditInput, 0).map { it as TextChangeEvent }
        val textChange = textViewChangeObservable
            .doOnNext {
                val length = it.editable?.length ?: 0
                val result = "$length/500"
                val spannedString = SpannableStringBuilder(result)
                if (length > 0) {
                    spannedString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorAccent
                            )
                        ),
                        0,
                        result.length - 4,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                binding!!.reportErrorEditCount.text = spannedString
            }
            .filter {
                // Only over-limit events pass on, and each warns with a toast first.
                if ((it.editable?.length ?: 0) > 500) {
                    AppUtils.showToast(requireContext(), getString(R.string.web_dialog_report_sum_input))
                }
                (it.editable?.length ?: 0) > 500
            }
            .doOnNext {
                // Deleting from 500 to the end trims the text, so 503 characters lose the last 3.
                it.editable?.delete(500, it.editable?.length ?: 0)
            }
            .subscribe()
        disposables.add(textChange)

        // Both caches are skipped, so the file at photoFilePath is read afresh rather than shown
        // from an earlier cached image.
        Glide.with(binding!!.webReportScreenshot).load(photoFilePath).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding!!.webReportScreenshot)

        val cbClick = binding!!.webReportErrorCb.clicks().subscribe {
            // Visibility follows the checkbox state after each click.
            binding!!.webReportScreenshot.visibility =
                if (binding!!.webReportErrorCb.isChecked) View.VISIBLE else View.GONE
        }
        disposables.add(cbClick)

        val closeClick = binding!!.reportClose.clicks().subscribe {
            dismiss()
        }
        disposables.add(closeClick)

        val submit = binding!!.submit.clicks().subscribe {
            // The text is trimmed, so leading and trailing spaces are not sent.
            val inputText = binding!!.reportErrorEditInput.text.toString().trim()
            val needScreenshot = binding!!.webReportErrorCb.isChecked
            if (needScreenshot) {
                // With the box checked but a blank path, the report goes out with a null file, the
                // same as when the box is unchecked.
                val file = if (photoFilePath.isNotBlank()) File(photoFilePath) else null
                mViewModel.reportChapterIssues(file, inputText, webUrl)
            } else {
                mViewModel.reportChapterIssues(null, inputText, webUrl)
            }
        }
        disposables.add(submit)

        val reportResult = mViewModel.reportSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val status = it.state
                // The toast uses the AwardInfo message first, then an ErrorState message, then an
                // empty string.
                val data = it.data as AwardInfo?
                AppUtils.showToast(requireContext(), data?.message ?: (status as? app.state.ErrorState)?.message ?: "")
                // Only SuccessState closes the dialog, and other states leave it open for another
                // try.
                if (status == SuccessState) {
                    dismiss()
                }
            }.subscribe()
        disposables.add(reportResult)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ReportDialogBinding {
        return ReportDialogBinding.bind(inflater.inflate(R.layout.dialog_web_report_error, container, false))
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = requireContext().resources.displayMetrics
        // Width is 83% of the screen on each resume, so 1080 px gives 896, and the height wraps
        // the content.
        dialog?.window?.setLayout(
            (displayMetrics.widthPixels * 0.83).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        @JvmStatic
        fun showDialog(dialog: WebReportDialog, manager: FragmentManager) {
            // Shown without a tag.
            dialog.show(manager, null)
        }
    }
}

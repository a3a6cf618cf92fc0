/*
 * Bottom-sheet dialog that collects a reader error report. The caller sets bookId, chapterId and
 * feedContent before showing it, and onCreate then builds the row of type buttons and wires the
 * description box and the submit button. ClickAdapter mode 2 sends the report through
 * ErrorReportDialogModel, and when the model's subject emits, both the loading dialog and this
 * dialog close. Detaching from the window clears the model's subscriptions and this dialog's
 * subscriptions.
 */
package com.evbetor.app.ui.reader.dialog

import and.legendnovel.app.R
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import androidx.appcompat.widget.LinearLayoutCompat.LayoutParams
import androidx.core.content.ContextCompat
import app.binding.ErrorFeedbackBinding
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.view.LoadingDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.textevents.TextViewChangeObservable
import app.dispatch.DensityUtils

class ErrorReportDialog(context: Context) : Dialog(context, R.style.BottomSheet) {

    var bookId = 0
    var chapterId = 0
    /**
     * Report type sent with the request. It starts at 1 to match the first button, which is
     * pre-checked, and TaggedListener.onItemSelect sets it to the selected index plus one.
     */
    var state = 1

    var feedContent = ""
    /**
     * Assigned only in onCreate, so ClickAdapter and TaggedListener can use it only after the
     * dialog has first been shown.
     */
    lateinit var mBinding: ErrorFeedbackBinding

    /**
     * Created on first access, which happens at the subject lookup inside onCreate.
     */
    val mViewModel by lazy { ErrorReportDialogModel(AppInjector.provideMiscRepository()) }
    private val disposables = CompositeDisposable()
    lateinit var mLoadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_error_report, null, false)
        mBinding = ErrorFeedbackBinding.bind(view)
        setContentView(view)
        mLoadingDialog = LoadingDialog(context)

        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Keeps the keyboard visible and resizes the window so the bottom sheet stays above
            // it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        // feedContent is read here only once, so changing it after the first show does not update
        // the displayed text.
        mBinding.errorChapterText.setText(feedContent)

        mBinding.typeGridGroup.removeAllViews()
        context.resources.getStringArray(R.array.use_feed_error_items).forEachIndexed { index, s ->
            RadioButton(context).apply {
                // With no check mark and clicks disabled, a button shows its selection only
                // through its background and text-color selectors; TaggedListener sets isChecked.
                buttonDrawable = null
                isClickable = false
                gravity = Gravity.CENTER
                setLines(1)
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(ContextCompat.getColorStateList(context, R.color.selector_feedback_type_text))
                setBackgroundResource(R.drawable.bg_feed_back_item_type_selector)
                // Horizontal padding is 10 raw pixels, while vertical padding is 7dp converted to
                // pixels.
                setPadding(10, DensityUtils.dp2pxFloat(7f).toInt(), 10, DensityUtils.dp2pxFloat(7f).toInt())
                isChecked = index == 0
                layoutParams = LayoutParams(DensityUtils.dp2px(90), ViewGroup.LayoutParams.WRAP_CONTENT)
                text = s
            }.run { mBinding.typeGridGroup.addView(this) }
        }
        mBinding.typeGridGroup.setItemClickListener(TaggedListener(this, 10))

        // Watches the description text while the dialog is open.
        val descFilter: (CharSequence) -> Boolean = { isShowing }
        val descChanged: (CharSequence) -> Unit = { mBinding.subError.isEnabled = it.isNotBlank() }
        // TaggedListener id 1 acts as the predicate and id 2 as the consumer, so the submit button
        // is enabled only while the description contains a non-whitespace character.
        TextViewChangeObservable(mBinding.errorDesc, 1).filter(TaggedListener(descFilter, 1)).doOnNext(TaggedListener(descChanged, 2)).subscribe()

        mBinding.subError.setOnClickListener(ClickAdapter(this, 2))

        // Runs on every value the model's subject emits, and that includes a value mapped from a
        // failed request, so a failure also closes the dialog.
        val callback: (Any) -> Unit = {
            mLoadingDialog.dismiss()
            dismiss()
        }
        val subject = mViewModel.subject
        // Observed on the main thread because the callback dismisses dialogs.
        val disposable = subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TaggedListener(callback, 0),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        disposables.add(disposable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mViewModel.clearDisposables()
        // clear disposes the held subscriptions but keeps the container usable.
        disposables.clear()
    }
}

/*
 * Shows a full-width comment editor anchored to the bottom of the screen, with its input handled
 * through RxBinding streams. Typed text is pushed into CommentViewModel.commentSubject, which
 * enables submit when the text is non-blank and sets submit's activated state from spamPattern. A
 * submit tap sends the text to CommentEditViewModel.submitComment. Its commentSubject reply either
 * re-enables submit and shows an error toast, or marks the dialog posted and closes it. The two
 * view-model reply subscriptions live in disposables, and detaching the window clears them along
 * with both view models.
 */
package com.evbetor.app.ui.bookdetail

import and.legendnovel.app.R
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.comment.rule.CommentRuleActivity
import com.evbetor.app.util.AppUtils
import app.state.ErrorState
import app.tasks.AppPreferences
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents

@SuppressLint("CheckResult")
class CommentEditDialog(
    context: Context
) : Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {

    var lastInputLength = 0
    val mode = 1

    private val mViewClose by lazy { findViewById<View>(R.id.close_tv) }
    private val mViewSubmit by lazy { findViewById<View>(R.id.submit_tv) }
    val mViewInput by lazy { findViewById<EditText>(R.id.comment_input_et) }
    private val mViewCount by lazy { findViewById<TextView>(R.id.count_tv) }
    private val mViewRule by lazy { findViewById<View>(R.id.rule_tv) }

    private val mViewModel by lazy { CommentViewModel(AppInjector.createCommentRepository()) }
    /**
     * Lazy, so it captures bookId at first access, which happens in onCreate; a bookId set after
     * show() is not seen.
     */
    private val mEditViewModel by lazy { CommentEditViewModel(bookId) }

    /** The book the comment is posted on; set by the caller before show(). */
    var bookId = 0

    /** True once a comment has been posted from this dialog. */
    var posted = false
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_comment_edit)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        // Clearing FLAG_FULLSCREEN lets SOFT_INPUT_ADJUST_RESIZE below resize the window for the
        // keyboard, which it does not do for fullscreen windows.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        mViewRule.clicks().doOnNext { context.startActivity(Intent(context, CommentRuleActivity::class.java)) }.subscribe()

        mViewClose.clicks().doOnNext { dismiss() }.subscribe()

        // throttleFirst keeps the first tap and drops others for 400 ms: taps at 0, 150 and 450 ms
        // submit at 0 and 450. Blank text, such as three spaces, is dropped before submitting.
        mViewSubmit.clicks()
                                .throttleFirst(400, TimeUnit.MILLISECONDS).filter({ mViewInput.text.isNotBlank() }).map({ mViewInput.text.toString() })
                .doOnNext {
                    // Submit stays disabled until the post has answered.
                    mViewSubmit.isEnabled = false
                    mEditViewModel.submitComment(it)
                }
                .subscribe()

        // On success the text is cleared (which fires afterTextChangeEvents, pushing "" to
        // commentSubject) and the dialog closes; on failure the error is shown and the text kept.
        disposables.add(mEditViewModel.commentSubject.hide()
                .subscribe {
                    val state = it.state
                    if (state is ErrorState) {
                        // Re-enabled so the user can retry with the same text.
                        mViewSubmit.isEnabled = true
                        AppUtils.showToast(context, AppPreferences.errorDescription(context, state.desc, state.code))
                    } else {
                        posted = true
                        mViewInput.setText("")
                        dismiss()
                    }
                })

        (mViewInput.afterTextChangeEvents()
                        .doOnNext { mViewModel.commentSubject.onNext(mViewInput.text.toString()) }).map({ event -> event.editable?.length ?: 0 })
                .doOnNext {
                    // The length comes from the map above, where a null editable counts as 0;
                    // lastInputLength mirrors the shown count.
                    mViewCount.text = it.toString()
                    lastInputLength = it
                }
                .subscribe()

        // observeOn the main thread because the subscriber changes views. Enabled follows
        // blankness and activated follows spamPattern: "12345" is enabled but not activated, while
        // "good book" is both. The submit path filters on blankness only.
        val result = mViewModel.commentSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { mViewSubmit.isEnabled = it.isNotBlank() }
                .subscribe { mViewSubmit.isActivated = !spamPattern.matches(it) }
        disposables.add(result)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mViewModel.clearDisposables()
        mEditViewModel.clearDisposables()
        // Ends the reply subscription, so a submit answer arriving after detach is not handled.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        mViewInput.requestFocus()
        // toggleSoftInput is an extension declared inside AppUtils, hence with(AppUtils); focus
        // comes first so the keyboard targets the input.
        with(AppUtils) { mViewInput.toggleSoftInput(true) }
    }

    /**
     * matches requires the whole text to fit one alternative: "aaaa" fits the repeated-chunk
     * branch, while "aaa" fits none.
     */
    companion object {

        // Matches digits only, a chunk repeated four or more times, five or more leading digits, or three or more whitespace characters in a row.
        val spamPattern = "(?:^\\d+$)|(?:(\\S+\\s*)\\1{3,})+|(?:\\d{5,}.*)|(?:.*\\s{3,}.*)".toRegex()
    }
}

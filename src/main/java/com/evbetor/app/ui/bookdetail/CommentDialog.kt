/*
 * Shows a bottom-anchored dialog where the user writes a comment, then submits the text together
 * with the commentType passed at construction through CommentViewModel. onCreate wires the click
 * streams and a text-change stream. Text changes keep counter and maxLength current, and the
 * submit stream lets a tap through only while counter is zero. Submit is made unclickable when a
 * request starts and clickable again when commentResult emits; a success result closes the dialog.
 * onDetachedFromWindow releases the view model and the result subscription.
 */
package com.evbetor.app.ui.bookdetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.evbetor.app.R
import comment.CommentViewModel
import injection.RepositoryProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import util.KeyboardUtils
import resource.Resource
import java.util.concurrent.TimeUnit
import kotlin.math.max

class CommentDialog(context: Context, private val commentType: Int) :
    Dialog(context, R.style.CommentBookDialog) {
    private val closeView by lazy { findViewById<View>(R.id.close) }
    private val submitView by lazy { findViewById<View>(R.id.submit) }
    private val inputView by lazy { findViewById<EditText>(R.id.input) }
    private val counterView by lazy { findViewById<TextView>(R.id.counter) }
    private val rule by lazy { findViewById<View>(R.id.rule) }
    private val viewModel by lazy { CommentViewModel(RepositoryProvider.commentRepository()) }
    private val disposables = CompositeDisposable()

    /**
     * Characters still needed before submit is allowed, recomputed on every text change; zero
     * means the input holds five or more characters.
     */
    var counter = 0
    /**
     * Length of the input after the whitespace trimming below, updated on each text change;
     * nothing in this class reads it back.
     */
    var maxLength = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_book_comment)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Resizes the window for the keyboard and keeps the keyboard visible, so the
        // bottom-anchored dialog sits above the soft input.
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        rule.clicks()
            .doOnNext {
                CommentRuleDialog.getInstance().show(context)
            }
            .subscribe()
        closeView.clicks()
            .doOnNext { dismiss() }
            .subscribe()
        // Debounce lets only the last tap of a burst through, 400 ms after it. The filter then
        // drops taps while fewer than five characters are typed.
        submitView.clicks().debounce(400L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { counter == 0 }
            .map { Pair(inputView.text.toString(), commentType) }
            .doOnNext {
                // Blocks further taps until commentResult emits, which restores clickability
                // whether the request succeeded or failed.
                submitView.isClickable = false
                viewModel.commentBook(it)
            }
            .subscribe()

        inputView.afterTextChangeEvents()
            .doOnNext {
                // For example, three characters give counter 2 and seven give 0; a null editable
                // counts as empty.
                counter = max(5 - (it.editable?.length ?: 0), 0)
                if (counter == 0) {
                    counterView.text = "点击提交"
                    counterView.isSelected = true
                } else {
                    counterView.text = "再输入${counter}字"
                    counterView.isSelected = false
                }
            }
            .map { it.editable?.toString().orEmpty() }
            .doOnNext {
                val spaces = """\s+""".toRegex().findAll(it)
                var fixed = it
                // Each whitespace run longer than two characters adds its excess to offset; for
                // example, a run of four spaces adds 2.
                val offset = spaces.sumBy {
                    max(it.value.length - 2, 0)
                }

                // When there is excess whitespace, that many characters are cut from the end of
                // the text, not from the runs themselves, and the cursor moves to the new end.
                // setText fires this stream again with the shorter text.
                if (offset > 0) {
                    val start = it.length - offset
                    fixed = it.substring(0, start)
                    inputView.apply {
                        setText(fixed)
                        setSelection(start)
                    }
                }
                maxLength = fixed.length
            }
            .subscribe()

        // hide() exposes the results only as an Observable; this is the only subscription kept in
        // disposables.
        viewModel.commentResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { submitView.isClickable = true }
            .subscribe {
                when (it) {
                    is Resource.Success -> {
                        // Success shows the returned data as a toast and closes the dialog; an
                        // error only shows its message and leaves the text in place for another
                        // try.
                        Toast.makeText(context, it.data, Toast.LENGTH_SHORT).show()
                        this@CommentDialog.dismiss()
                    }
                    is Resource.Error -> {
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .also { disposables.add(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.clear()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog starts, focusing the input and opening the keyboard.
        inputView.requestFocus()
        KeyboardUtils.showSoftInput(inputView, true)
    }

    companion object {
        @JvmField
        val SPAM_PATTERN =
            """(?:^\d+$)|(?:(\S+\s*)\1{3,})+|(?:\d{5,}.*)|(?:.*\s{3,}.*)""".toRegex()

        @JvmField
        val EMPTY: CommentDialog? = null
    }
}

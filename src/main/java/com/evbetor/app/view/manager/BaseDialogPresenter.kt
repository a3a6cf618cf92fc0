/*
 * Holds the shared state for the dialog presenters, with untyped fields whose meaning depends on
 * the constructor used. The activity constructor leaves dialog empty and defers the view, and
 * later holds a ScaledWidthDialog and two click listeners in dialog, lock and items. The
 * context-and-executor constructor instead stores the executor, a monitor object and a
 * LinkedHashSet there for updateDetail. show and setCanceledOnTouchOutside call ensureView first,
 * which runs the subclass's inflateView and then its setupListeners.
 */
package com.evbetor.app.view.manager

import and.legendnovel.app.R
import and.legendnovel.app.ui.discover.ranking.RankingClickListener
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evbetor.app.BaseActivity
import com.qiyukf.nimlib.d.b.DispatchRunnable
import androidx.work.impl.utils.taskexecutor.TaskExecutor as TaskRunner

abstract class BaseDialogPresenter : DialogController {
    var currentDetail: Any? = null
    var dialog: Any? = null
    val context: Context
    var lock: Any? = null
    var items: Any? = null

    constructor(activity: BaseActivity) {
        dialog = null
        context = activity
        // The view is built on first use (ensureView), once a subclass's own fields are set.
        viewPending = true
    }

    /**
     * This constructor keeps the application context and leaves viewPending false, so ensureView
     * never inflates anything for it.
     */
    constructor(context: Context, taskExecutor: TaskRunner) {
        dialog = taskExecutor
        this.context = context.applicationContext
        lock = Any()
        items = LinkedHashSet<Any?>()
    }

    /**
     * Property initializers run before either constructor body, so this stays true only after the
     * activity constructor.
     */
    private var viewPending = false

    /**
     * Builds the view once, on first use: a subclass's own fields (TypedActionDialog's type) are
     * not set yet while this class's constructor runs. inflateView must run before setupListeners,
     * because subclasses wire listeners to views that inflateView binds.
     */
    fun ensureView() {
        if (viewPending) {
            viewPending = false
            inflateView()
            setupListeners()
        }
    }

    abstract fun setupListeners()

    abstract fun inflateView()

    fun createDialog(layout: ConstraintLayout) {
        // The null check means a second createDialog call keeps the first dialog and ignores the
        // new layout.
        if ((dialog as ScaledWidthDialog?) == null) {
            val activity = context as BaseActivity
            val dialog = ScaledWidthDialog(activity, R.style.DefaultDialog)
            dialog.window = null
            dialog.touchOutsideCancelable = true
            dialog.activity = null
            dialog.contentLayout = layout
            val window = dialog.getWindow()
            dialog.window = window
            dialog.activity = activity
            dialog.touchOutsideCancelable = true
            this.dialog = dialog
            // The window is pinned at offset 0,0 with centre gravity.
            val attributes = window!!.attributes
            attributes.x = 0
            attributes.y = 0
            attributes.gravity = Gravity.CENTER
            window.attributes = attributes
            // Outside touches don't cancel by default, and callers can change that through
            // setCanceledOnTouchOutside.
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    abstract fun getBinding(): Any?

    override fun dismiss() {
        (this.dialog as ScaledWidthDialog?)?.dismiss()
    }

    /**
     * The dialog is dismissed before the confirm listener runs, so the listener sees it already
     * closed.
     */
    fun onConfirm(view: View) {
        this.dismiss()
        (this.lock as RankingClickListener?)?.onClick(view)
    }

    fun onCancel(view: View) {
        (this.items as View.OnClickListener?)?.onClick(view)
    }

    // Stores a changed value and hands the current listeners to the main thread executor.
    fun updateDetail(detail: Any?) {
        // This needs a non-null lock, which the executor constructor provides, and lock!! throws
        // otherwise.
        synchronized(lock!!) {
            val current = currentDetail
            // An equal value is skipped, so calling updateDetail twice with equal details posts
            // only one dispatch.
            if (current == null || current != detail) {
                currentDetail = detail
                // The listener set is copied while the lock is held, so the main-thread runnable
                // iterates a fixed list.
                val list = (items as LinkedHashSet<*>).toList()
                (dialog as TaskRunner).mainThreadExecutor.execute(DispatchRunnable(16, list, this))
            }
        }
    }

    abstract fun refresh()

    override fun setSubtitle(subTitle: String) {
    }

    abstract fun clearState()

    override fun setCanceledOnTouchOutside(cancelable: Boolean) {
        ensureView()
        (this.dialog as ScaledWidthDialog?)?.setCanceledOnTouchOutside(cancelable)
    }

    override fun show() {
        ensureView()
        // Nothing is shown while the owning activity is finishing, or while no dialog has been
        // built.
        if ((this.dialog as ScaledWidthDialog?) != null && !(context as BaseActivity).isFinishing) {
            (this.dialog as ScaledWidthDialog).show()
        }
    }
}

package com.evbetor.app.view.manager

import android.app.Dialog
import android.content.Context
import android.view.View
import app.bookstore.model.ActionDetail
import com.evbetor.app.DialogCallback
import com.evbetor.app.DialogListener

/**
 * A user-action dialog built in code: the subclass inflates its view (inflateView, then
 * attachView), wires it (initListeners) and shows a pop-up's data (bindData).
 */
abstract class BaseActionDialog(val mContext: Context) {
    lateinit var data: ActionDetail
    // The setters are renamed on the JVM, where setDialogListener and setCallback are the
    // subclass's own functions.
    @set:JvmName("assignDialogListener")
    var dialogListener: DialogListener? = null
    @set:JvmName("assignCallback")
    var callback: DialogCallback? = null
    private var dialog: Dialog? = null

    init {
        @Suppress("LeakingThis")
        inflateView()
        @Suppress("LeakingThis")
        initListeners()
    }

    abstract fun setDialogListener(dialogListener: DialogListener)

    abstract fun initListeners()

    abstract fun inflateView()

    abstract fun bindData(data: ActionDetail)

    abstract fun setCallback(callback: DialogCallback?)

    fun attachView(view: View) {
        dialog = Dialog(mContext).apply { setContentView(view) }
    }

    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}

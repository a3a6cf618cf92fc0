/*
 * Base for full-screen dialog fragments built on a view binding. Subclasses create the binding in
 * createBinding and fill the views in initViews, which runs from onViewCreated, so the binding is
 * already set there. onDestroyView nulls the binding and clears the disposables, so both last only
 * as long as the view.
 */
package com.evbetor.app

import and.legendnovel.app.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable

abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {
    protected var binding: VB? = null
    protected val disposables = CompositeDisposable()

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): VB

    abstract fun initViews()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    /**
     * Uses a full-screen dialog theme; a touch outside the dialog dismisses it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 全屏
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
            .apply {
                setCanceledOnTouchOutside(true)
            }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // clear, unlike dispose, leaves the composite usable when the view is created again.
        disposables.clear()
    }
}

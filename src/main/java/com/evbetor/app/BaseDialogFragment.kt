package com.evbetor.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable

/**
 * A dialog fragment whose view is a view binding built by [createBinding]. [binding] is set
 * between onCreateView and onDestroyView; [compositeDisposable] is cleared with the view.
 * [initViews] runs once the view exists.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    var binding: VB? = null
        private set

    val compositeDisposable = CompositeDisposable()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun initViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
        binding = null
    }
}

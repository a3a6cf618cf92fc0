package com.evbetor.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is a view binding. A subclass builds the binding in one of
 * [createViewBinding], [createBinding], [inflateBinding] or [initViewBinding], and names its page
 * in one of [getPageName], [getTitle], [pageTitle], [page] or [pageKey]. A named page hosted by a
 * BaseActivity becomes its current page, so the page's user-action pop-ups show.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    private val viewDisposables = io.reactivex.disposables.CompositeDisposable()

    /** Keeps a subscription of the view until onDestroyView. */
    fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        viewDisposables.add(disposable)
    }

    /** The binding; only between onCreateView and onDestroyView. */
    val binding: VB
        get() = _binding ?: throw IllegalStateException("binding read outside the fragment's view")

    fun requireBinding(): VB = binding

    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        createBinding(inflater, container)

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        initViewBinding(inflater, container)

    open fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        throw IllegalStateException("${javaClass.simpleName} builds no view binding")

    open fun getPageName(): String = ""

    open fun getTitle(): String = getPageName()

    open val pageTitle: String
        get() = getTitle()

    open val page: String
        get() = pageTitle

    open val pageKey: String
        get() = page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = pageKey
        val host = activity
        if (name.isNotEmpty() && host is ICommentBaseActivity) {
            host.currentPage = name
            host.observePageData(name)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createViewBinding(inflater, container) as VB
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDisposables.clear()
        _binding = null
    }
}

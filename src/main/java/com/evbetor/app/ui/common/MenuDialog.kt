/*
 * A bottom sheet menu for a web page whose buttons post an Action to a CommonViewModel shared with
 * the host activity. The dialog observes that action, hands it to onSecondaryAction and then
 * clears it. A horizontal list shows the Bundle items from the view model's state, and a tapped
 * item goes to onItemSelected. Close posts null, so it only dismisses. If either callback is
 * unset, its events are dropped.
 */
package com.evbetor.app.ui.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExternalMenuBinding
import and.legendnovel.app.R

class MenuDialog : DialogFragment() {
    /**
     * activityViewModels returns the instance scoped to the host activity, so actions and menu
     * data are shared with the page and outlive this dialog.
     */
    private val viewModel: CommonViewModel by activityViewModels()

    var onItemSelected: ((Bundle) -> Unit)? = null

    var onSecondaryAction: ((Any) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.BottomSheetEditStyle)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.external_web_menu_dialog, container, false
    ).also {
        // mBinding is assigned only here, so reading it before onCreateView throws for an
        // uninitialised lateinit.
        mBinding = ExternalMenuBinding.bind(it)
    }

    lateinit var mBinding: ExternalMenuBinding

    override fun onStart() {
        super.onStart()
        // The window is full width, wraps its content and is pinned to the bottom, and its
        // transparent background leaves only the inflated layout visible.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.back.setOnClickListener {
            viewModel.actionState.value = Action.BACK
            dismiss()
        }
        mBinding.refresh.setOnClickListener {
            viewModel.actionState.value = Action.REFRESH
            dismiss()
        }
        mBinding.forward.setOnClickListener {
            viewModel.actionState.value = Action.FORWARD
            dismiss()
        }
        mBinding.report.setOnClickListener {
            viewModel.actionState.value = Action.REPORT
            dismiss()
        }
        // Posting null closes the menu without triggering onSecondaryAction, because the observer
        // skips null.
        mBinding.close.setOnClickListener {
            viewModel.actionState.value = null
            dismiss()
        }

        // The chosen action goes to the page's handler once, then is cleared so a later dialog
        // does not replay it.
        viewModel.actionState.observe(this) {
            if (it != null) {
                onSecondaryAction?.invoke(it)
                // Clearing notifies the observer again with null, which the null check ignores.
                viewModel.actionState.value = null
            }
        }

        mBinding.externalMenuList.adapter = externalAdapter
        mBinding.externalMenuList.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        // Each state update replaces the whole item list, and the cast expects the view model to
        // hold a List of Bundle. The external section is hidden when that list is empty.
        viewModel.state.observe(this) {
            externalAdapter.items.clear()
            externalAdapter.items.addAll(it as List<Bundle>)
            mBinding.externalView.isVisible = externalAdapter.items.isNotEmpty()
        }
        viewModel.message.observe(this) {
            mBinding.webMenuTitle.text = it as CharSequence?
        }
    }

    /**
     * Created on first use in onViewCreated, and it forwards a tapped item's Bundle to
     * onItemSelected.
     */
    private val externalAdapter by lazy {
        MenuItemAdapter {
            onItemSelected?.invoke(it)
        }
    }

    /**
     * Shows with a null tag, so the dialog cannot be looked up by tag afterwards.
     */
    fun show(manager: FragmentManager) = showFromManager(this, manager)

    companion object {
        @JvmStatic
        fun showFromManager(d: MenuDialog, manager: FragmentManager) {
            d.show(manager, null)
        }
    }
}

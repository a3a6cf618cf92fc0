/*
 * Shows a bottom dialog where the reader picks a section tab and toggles up to five book labels,
 * then saves them. Labels arrive through the view model's loadOb stream, which moves the
 * controller between a loading view and the loaded list. Saving reports through saveOb; on either
 * outcome the dialog tells the book store fragment, when fragmentRef is set, to handle the section
 * change, and then closes. lastSection holds a tab picked here and, together with the view model's
 * label selection, decides through updateCancelable whether an outside tap may close the dialog.
 * mController is created in initViews, and every listener and stream handler here uses it
 * afterwards.
 */
package com.evbetor.app.ui.recommend

import and.legendnovel.app.R
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BookLabelBinding2 as BookLabelBinding
import com.evbetor.app.BaseBindingDialogFragment
import com.evbetor.app.ui.bookstore.BookStoreFragment
import com.evbetor.app.util.AppUtils
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.evbetor.app.ui.home.ItemSensorData
import errors.errorMessage
import app.support.MultiModeHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import app.bookstore.model.LabelList
import state.ErrorState
import state.LoadingState
import state.SuccessState

class BookLabelSetDialog : BaseBindingDialogFragment<BookLabelBinding>() {
    lateinit var mController: BookLabelSetController
    var fragmentRef: MultiModeHandler? = null
    /**
     * -1 means no tab was picked in this dialog; any other value is the section sent by a tab
     * click.
     */
    var lastSection = -1
    /**
     * The list from the last successful load; it stays null until then, and the loading and error
     * paths pass it on unchanged.
     */
    var labelList: LabelList? = null

    /** The section picked in this dialog; the same value as lastSection. */
    var selectedSection: Int
        get() = lastSection
        set(value) { lastSection = value }
    val selectedLabels: LabelList? get() = labelList

    val _viewModel by lazy {
        ViewModelProvider(this, HomeRecommendViewModelFactory())[BookLabelSetDialogViewModel::class.java]
    }

    companion object {
        // Outside touches may only dismiss the dialog while nothing has been changed.
        fun updateCancelable(dialog: BookLabelSetDialog) {
            // Example: the stored section is 1 and the reader taps tab 2, so lastSection 2 differs
            // and outside taps are blocked even with no label change; tapping back to 1 restores
            // them unless the labels changed.
            if ((dialog.lastSection != -1 && dialog.lastSection != dialog._viewModel.userRepo.getSection()) || dialog._viewModel.hasSelectionChanged()) {
                dialog.dialog?.setCanceledOnTouchOutside(false)
            } else {
                dialog.dialog?.setCanceledOnTouchOutside(true)
            }
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookLabelBinding {
        return BookLabelBinding.bind(inflater.inflate(R.layout.dialog_book_label_set, container, false))
    }

    override fun initViews() {
        mController = BookLabelSetController()
        // The section tabs send action 27 with the section (2 men, 1 women) as the data.
        mController.setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
            override fun onClick(position: Int, type: Any?, url: String?, sensorData: ItemSensorData?) {
                // The click data is cast straight to Int, so this listener relies on the tabs
                // sending an Int.
                lastSection = type as Int
                mController.setSection(lastSection, labelList, false)
                updateCancelable(this@BookLabelSetDialog)
            }
        })
        // Toggles a label; at most five labels can be selected.
        mController.setOnItemClickedListener { item ->
            val selectedArr = _viewModel.selectedLabels
            // oldSize is taken before the toggle, so comparing it with the size afterwards shows
            // whether the click did anything.
            val oldSize = selectedArr.size
            // Removing a held label always succeeds; adding is refused once five are held, e.g.
            // with five selected a sixth tap leaves the size at 5.
            if (selectedArr.contains(item)) {
                selectedArr.remove(item)
            } else if (oldSize < 5) {
                selectedArr.add(item)
            }

            val originSelectedArr = _viewModel.originalSelection
            val showConfirmButton = selectedArr.size <= 5 && (originSelectedArr.size != selectedArr.size || !originSelectedArr.containsAll(selectedArr))
            val changed = oldSize != selectedArr.size
            updateCancelable(this)
            // The size stays the same only when an add was refused, so the toast appears just for
            // a sixth label.
            if (!changed) {
                AppUtils.showToast(requireContext(), getString(R.string.at_most_5))
            }
            // The returned flag tells the controller's listener whether the click took effect.
            changed
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvBookLabel.adapter = mController.adapter
        binding!!.rvBookLabel.layoutManager = layoutManager
        // Both subscriptions are kept in disposables and observed on the main thread, since their
        // handlers touch views and the controller.
        disposables.addAll(
            _viewModel.loadOb.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { loadResult ->
                when (val loadingState = loadResult.state) {
                    LoadingState -> {
                        // While loading, the stored section and any earlier list are drawn with
                        // the flag set to true; the success and error paths pass false.
                        mController.setSection(_viewModel.userRepo.getSection(), labelList, true)
                    }

                    SuccessState -> {
                        val list = loadResult.data as LabelList
                        // setData gets the new list first, then labelList is updated so setSection
                        // draws with the same list.
                        mController.setData(list)
                        labelList = list
                        mController.setSection(_viewModel.userRepo.getSection(), labelList, false)
                    }

                    is ErrorState -> {
                        val msg = errorMessage(
                            requireContext(),
                            loadingState.desc,
                            loadingState.code
                        )
                        AppUtils.showToast(requireContext(), msg)
                        // On error the previous labelList, possibly still null, is drawn again.
                        mController.setSection(_viewModel.userRepo.getSection(), labelList, false)
                    }
                }
            }.subscribe(),
            _viewModel.saveOb.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { loadResult ->
                when (val loadingState = loadResult.state) {
                    SuccessState -> {
                        // A successful save lets the store fragment handle the section change
                        // before the dialog closes.
                        if (fragmentRef != null) {
                            // delegate is cast to BookStoreFragment, so fragmentRef must wrap one.
                            BookStoreFragment.handleSectionChange(fragmentRef!!.delegate as BookStoreFragment)
                        }
                        dismiss()
                    }

                    is ErrorState -> {
                        // A failed save still notifies the store fragment and closes the dialog,
                        // and only this path shows a message.
                        if (fragmentRef != null) {
                            BookStoreFragment.handleSectionChange(fragmentRef!!.delegate as BookStoreFragment)
                        }
                        val msg = errorMessage(
                            requireContext(),
                            loadingState.desc,
                            loadingState.code
                        )
                        AppUtils.showToast(requireContext(), msg)
                        dismiss()
                    }
                }
            }.subscribe()
        )
        // Loads the labels for the stored section; the result comes back through the loadOb
        // subscription above.
        _viewModel.getPreferenceList(_viewModel.userRepo.getSection(), 2)

        binding!!.tvSave.setOnClickListener {
            // A picked section tab is kept first, so the save sends it and the store refreshes
            // with it.
            if (lastSection != -1) _viewModel.userRepo.coreStore.cache.putInt("section", lastSection)
            _viewModel.savePreference(fragmentRef != null)
        }
    }

    fun show(manager: FragmentManager) {
        super.show(manager, null)
    }

    override fun onResume() {
        super.onResume()
        val metrics = requireContext().resources.displayMetrics
        // Stretches the dialog across the full screen width with content height and pins it to the
        // bottom edge.
        dialog?.window?.setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onDestroyView() {
        // Clearing the adapter drops the RecyclerView's link to the controller's adapter, which
        // lives as long as the fragment rather than its view.
        binding?.rvBookLabel?.adapter = null
        super.onDestroyView()
    }
}

package com.evbetor.app.ui.recommend

import com.evbetor.app.BaseViewModel
import com.elritix.data.UserDataRepository
import app.bookstore.model.LabelItem
import app.bookstore.model.PrefersList
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import state.LoadResult

class BookLabelSetDialogViewModel(val userRepo: UserDataRepository) : BaseViewModel() {
    /** Loading, then the LabelList or an error, for each [getPreferenceList]. */
    val loadOb = PublishSubject.create<LoadResult<*>>()
    val selectedLabels = LinkedHashSet<LabelItem>()
    val originalSelection = LinkedHashSet<LabelItem>()
    /** The outcome of each [savePreference]. */
    val saveOb = PublishSubject.create<LoadResult<*>>()

    fun getPreferenceList(section: Int, selectType: Int) {
        addDisposable(PreferenceListRequest(this, section, selectType))
    }

    /**
     * Saves the selected labels for the current section; [refresh] is handed on with the success so
     * the page that opened the dialog can reload.
     */
    fun savePreference(refresh: Boolean) {
        addDisposable {
            userRepo.saveUserPrefers(2, userRepo.getSection(), buildPreferenceList())
                .subscribe(SavePreferenceSuccessHandler(this, refresh), SavePreferenceErrorHandler(this))
        }
    }

    /** Keeps a subscription made outside until the view model is cleared. */
    fun keep(disposable: Disposable) = addDisposable { disposable }

    /**
     * One entry per selected label, in insertion order, with the id as the tag value. An empty
     * selection gives an empty list.
     */
    fun buildPreferenceList(): ArrayList<PrefersList> {
        val list = ArrayList<PrefersList>()
        for (labelItem in selectedLabels) {
            list.add(PrefersList(labelItem.id.toString(), "label"))
        }
        return list
    }

    fun hasSelectionChanged(): Boolean {
        // Always false above five labels. Otherwise true if sizes differ or a label is new, e.g.
        // {A,B} against {A,C}.
        return selectedLabels.size <= 5 &&
                (originalSelection.size != selectedLabels.size ||
                !originalSelection.containsAll(selectedLabels))
    }
}

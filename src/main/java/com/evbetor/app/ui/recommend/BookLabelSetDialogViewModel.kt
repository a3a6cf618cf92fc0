package com.evbetor.app.ui.recommend

import com.evbetor.app.BaseViewModel
import com.elritix.data.UserDataRepository
import app.bookstore.model.LabelItem
import app.bookstore.model.PrefersList
import androidx.privacysandbox.ads.adservices.java.internal.a_2

class BookLabelSetDialogViewModel(val userRepo: UserDataRepository) : BaseViewModel() {
    val loadStateSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val selectedLabels = LinkedHashSet<LabelItem>()
    val originalSelection = LinkedHashSet<LabelItem>()
    val saveStateSubject = io.reactivex.subjects.PublishSubject.create<Any>()

    /**
     * One entry per selected label, in insertion order, with the id as a string. An empty
     * selection gives an empty list.
     */
    fun buildPreferenceList(): ArrayList<PrefersList> {
        val list = ArrayList<PrefersList>()
        for (labelItem in selectedLabels) {
            list.add(PrefersList(labelItem.type, labelItem.id.toString()))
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

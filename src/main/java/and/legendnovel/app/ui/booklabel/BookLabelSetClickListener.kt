/*
 * Runs one of four actions chosen by the mode fixed at construction: 0 reloads the label list, 1
 * saves the chosen labels, 2 leaves for the main screen, and any other value refills the
 * unselected tags with random labels. It works directly on the fragment's label collections, with
 * labelBuffer holding the labels the reader has chosen.
 */
package and.legendnovel.app.ui.booklabel

import android.view.View
import android.widget.TextView
import app.binding.BookLabelBinding
import app.bookstore.model.PrefersList
import app.dispatch.ActOperationMapper
import java.util.Random

class BookLabelSetClickListener(val fragment: BookLabelSetFragment, val mode: Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The result arrives later through preferenceListSubject, not from this call.
                fragment.statusLayoutHelper!!.showLoading()
                fragment.viewModel.addDisposable(
                    PreferenceListRequest(fragment.viewModel, fragment.viewModel.userRepo.getSection(), 1)
                )
            }

            1 -> {
                // Rebuilt from scratch so labels deselected since an earlier save are not sent.
                fragment.extraLabels.clear()
                fragment.labelBuffer.forEach {
                    fragment.extraLabels.add(PrefersList(it.name, "label"))
                }
                fragment.viewModel.addDisposable(
                    SavePreferenceRequest(
                        fragment.viewModel,
                        1,
                        fragment.viewModel.userRepo.getSection(),
                        fragment.extraLabels
                    )
                )
            }

            2 -> {
                // Finishing the activity after launching the main screen keeps this screen off the
                // back stack.
                fragment.viewModel.userRepo.coreStore.prefs.putBoolean("preference_choice", false)
                ActOperationMapper.launchMain(fragment.requireContext())
                fragment.requireActivity().finish()
            }
            else -> {
                fragment.labelIdSet.clear()
                // Draw random labels outside the current selection until the free slots are filled
                // or no unchosen label is left
                val target = minOf(
                    12 - fragment.labelBuffer.size,
                    fragment.allLabels.distinct().count { !fragment.labelBuffer.contains(it) }
                )
                // Example: 3 chosen labels leave 9 slots, and with only 7 distinct unchosen labels
                // the target is 7. An empty allLabels gives a target of 0, so nextInt never gets a
                // zero bound.
                while (fragment.labelIdSet.size < target) {
                    val labelIndex = Random().nextInt(fragment.allLabels.size)
                    val label = fragment.allLabels[labelIndex]
                    if (!fragment.labelBuffer.contains(label)) {
                        fragment.labelIdSet.add(label)
                        if (fragment.labelIdSet.size == (12 - fragment.labelBuffer.size)) {
                            break
                        }
                    }
                }
                fragment.pendingLabels.addAll(fragment.labelIdSet)
                val tagContainer = fragment.binding.tagContainer
                // Only unselected tags are rewritten, and selectedLabels is keyed by child index,
                // the same position the tag click listener reads.
                for (i in 0 until tagContainer.childCount) {
                    if (tagContainer.getChildAt(i) is TextView) {
                        (tagContainer.getChildAt(i) as TextView).apply {
                            if (!isSelected && fragment.pendingLabels.isNotEmpty()) {
                                text = fragment.pendingLabels[0].name
                                fragment.selectedLabels[i] = fragment.pendingLabels[0]
                                fragment.pendingLabels.removeAt(0)
                            }
                        }
                    }
                }
                // Labels left over when fewer tags were free are dropped.
                fragment.pendingLabels.clear()
            }
        }
    }
}

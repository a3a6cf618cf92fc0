/*
 * Handles the confirm and skip buttons of the section choice screen, with action selecting which
 * one. Action 0 (confirm) saves and finishes first, then reports push settings with the chosen
 * gender name. Any other action reports with a null section and then saves. Both paths then
 * enqueue the bookshelf init work.
 */
package and.legendnovel.app.ui.section

import android.view.View
import com.evbetor.app.util.SharedHelpers
import androidx.work.ExistingWorkPolicy
import app.dispatch.AppHelper

class SectionChoiceClickListener(
    val fragment: SectionChoiceFragment,
    val systemNotification: String,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.saveSectionAndFinish()
                fragment.mViewModel.setPushEnable(fragment.genderName, systemNotification)
                // REPLACE swaps out any pending work under this unique name, so repeated taps
                // leave one run queued.
                SharedHelpers.enqueueUniqueWork(
                    "InitNewBookShelfWorker", null, AppHelper.mWorkManager,
                    "InitNewBookShelfWorker", ExistingWorkPolicy.REPLACE
                )
            }
            else -> {
                fragment.mViewModel.setPushEnable(null, systemNotification)
                fragment.saveSectionAndFinish()
                SharedHelpers.enqueueUniqueWork(
                    "InitNewBookShelfWorker", null, AppHelper.mWorkManager,
                    "InitNewBookShelfWorker", ExistingWorkPolicy.REPLACE
                )
            }
        }
    }
}

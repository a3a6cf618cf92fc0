/*
 * Handles the store-more screen's buttons. Action 0 shows the loading state and pushes 0 into the
 * view model's refreshSubject to reload. Any other action runs the activity's back handling.
 */
package and.legendnovel.app.ui.bookstore.storemore

import android.view.View

class StoreMoreClickListener(val fragment: StoreMoreFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.refreshSubject.onNext(0)
            }
            else -> {
                // The safe call means a click that arrives after the fragment has detached does
                // nothing.
                fragment.activity?.onBackPressed()
            }
        }
    }
}

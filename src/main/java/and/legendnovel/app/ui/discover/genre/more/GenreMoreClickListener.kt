/*
 * Click handler for the fragment: kind 0 refreshes the view model, and any other kind finishes the
 * hosting activity if there is one.
 */
package and.legendnovel.app.ui.discover.genre.more

import android.view.View

class GenreMoreClickListener(
    private val fragment: GenreMoreFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.viewModel.refresh()
            else -> fragment.activity?.finish()
        }
    }
}

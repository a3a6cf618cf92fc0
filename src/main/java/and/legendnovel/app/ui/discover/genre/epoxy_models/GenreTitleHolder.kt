/*
 * Keeps the title row's view binding so the model can set its text.
 */
package and.legendnovel.app.ui.discover.genre.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import app.binding.ItemTitleBinding

class GenreTitleHolder : EpoxyHolder() {
    lateinit var bind: ItemTitleBinding

    override fun bindView(itemView: View) {
        // Epoxy runs this before any model bind, so bind is set when GenreTitleItem reads it.
        bind = ItemTitleBinding.bind(itemView)
    }
}

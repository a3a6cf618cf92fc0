/*
 * Assigns each HeaderHolder view field by looking up its id under the given root view. All lookups
 * happen in the constructor. Unbinding only drops the stored reference to the holder and leaves
 * the holder's fields assigned.
 */
package and.legendnovel.app.ui.bookstore.adapter

import and.legendnovel.app.R
import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import elritix.io.component.widget.GridFlowLayout

class `StoreDailyAdapter$HeaderHolder_ViewBinding`(target: StoreDailyAdapter.HeaderHolder, view: View) : Unbinder {
    private var target: StoreDailyAdapter.HeaderHolder?=null

    init {

        this.target = target

        // The quoted field name is used in the error raised when the id is not found under the
        // view.
        target.container = Utils.findRequiredView(view, R.id.daily_book_container, "field 'container'")
        target.list = Utils.findRequiredViewAsType(view, R.id.daily_books, "field 'list'", GridFlowLayout::class.java)
        target.title = Utils.findRequiredViewAsType(view, R.id.daily_book_title, "field 'title'", TextView::class.java)
        target.month = Utils.findRequiredViewAsType(view, R.id.daily_month, "field 'month'", TextView::class.java)
        target.day = Utils.findRequiredViewAsType(view, R.id.daily_day, "field 'day'", TextView::class.java)
        target.dailyGroup = Utils.findRequiredView(view, R.id.daily_group, "field 'dailyGroup'")
    }

    override fun unbind() {
        // A second call finds the reference already null and throws.
        this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}

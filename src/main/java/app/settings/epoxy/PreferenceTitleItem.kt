/*
 * Epoxy model that writes its title string into the title row's text view when bound.
 */
package app.settings.epoxy

import and.legendnovel.app.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.item_preference_title)
abstract class PreferenceTitleItem : EpoxyModelWithHolder<PreferenceTitleHolder>() {

    /**
     * Must be set before binding, since bind reads it unconditionally.
     */
    @EpoxyAttribute
    lateinit var title: String

    override fun bind(holder: PreferenceTitleHolder) {
        holder._bind.apply {
            titleName.text  = title
        }
    }
}

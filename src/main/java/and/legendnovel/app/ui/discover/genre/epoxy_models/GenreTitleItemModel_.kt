package and.legendnovel.app.ui.discover.genre.epoxy_models

import and.legendnovel.app.R
import android.view.ViewParent
import app.bookstore.model.NewGenreGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * The model of [GenreTitleItem]: a title row for one genre group. Its group must be set before it
 * is added.
 */
class GenreTitleItemModel_ : GenreTitleItem(), GeneratedModel<GenreTitleHolder>, GenreTitleItemModelBuilder {
    private var groupSet = false

    override fun createNewHolder(parent: ViewParent): GenreTitleHolder = GenreTitleHolder()

    override fun getDefaultLayout(): Int = R.layout.item_genre_title

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: GenreTitleHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: GenreTitleHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: com.airbnb.epoxy.EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!groupSet) throw IllegalStateException("A value is required for group")
    }

    override fun group(group: NewGenreGroup): GenreTitleItemModel_ {
        onMutation()
        this.group = group
        groupSet = true
        return this
    }

    override fun id(key: CharSequence?): GenreTitleItemModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): GenreTitleItemModel_ {
        super.spanSizeOverride(callback)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenreTitleItemModel_ || !super.equals(other)) return false
        return groupSet == other.groupSet && (!groupSet || group == other.group)
    }

    override fun hashCode(): Int = 31 * super.hashCode() + if (groupSet) group.hashCode() else 0

    override fun toString(): String = "GenreTitleItemModel_{group=" + (if (groupSet) group else null) + "}" + super.toString()
}

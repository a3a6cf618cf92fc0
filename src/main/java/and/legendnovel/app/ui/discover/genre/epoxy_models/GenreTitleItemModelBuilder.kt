package and.legendnovel.app.ui.discover.genre.epoxy_models

import app.bookstore.model.NewGenreGroup
import com.airbnb.epoxy.EpoxyModel

/** Builder calls of [GenreTitleItemModel_]. */
interface GenreTitleItemModelBuilder {
    fun id(key: CharSequence?): GenreTitleItemModelBuilder
    fun group(group: NewGenreGroup): GenreTitleItemModelBuilder
    fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): GenreTitleItemModelBuilder
}

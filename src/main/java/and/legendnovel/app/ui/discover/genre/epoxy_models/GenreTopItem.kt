/*
 * Custom view for one genre-group tab. It inflates item_genre_top into itself, shows the group's
 * title and marks itself selected when its position matches the selected one. Callers set group,
 * realPos and selectPos before applyProps, since bind reads all three.
 */
package and.legendnovel.app.ui.discover.genre.epoxy_models

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.folder.ClickRouter
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.SingleTextBinding2
import app.bookstore.model.NewGenreGroup

class GenreTopItem(context: Context) : FrameLayout(context, null, 0) {

    lateinit var group: NewGenreGroup
    @JvmField
    var realPos: Int = 0
    @JvmField
    var selectPos: Int = 0
    /**
     * Lazy, so the layout is inflated and added as a child once, on the first bind.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_genre_top, this, false)
        addView(view)
        SingleTextBinding2.bind(view)
    }
    var listener: ((NewGenreGroup, Int) -> Unit)? = null

    /** Called by the model once its props are set on this view. */
    fun applyProps() = bind()

    fun bind() {
        binding.textView.text = group.title
        // With realPos 2, selectPos 2 selects the text and selectPos 0 clears it.
        binding.textView.isSelected = selectPos == realPos
        setOnClickListener(ClickRouter(this, 4))
    }

    companion object {
        const val DEFAULT_SECTION = 0
    }
}

package and.legendnovel.app.ui.discover.genre.epoxy_models

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.folder.ClickRouter
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import app.binding.GenreItemBinding
import app.bookstore.model.Genre

class GenreNewItem(context: Context) :
    FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_SECTION = 0
    }

    lateinit var genre: Genre
    @JvmField
    var realPos: Int = 0
    @JvmField
    var section = 1
    /**
     * Inflated on first access and added as a child once, so repeated bind() calls reuse the same
     * views.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_genre_new,
            this,
            false
        )
        addView(view)
        GenreItemBinding.bind(view)
    }
    var listener: ((Genre) -> Unit)? = null
    private val colors= arrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")).asList()

    /** Called by the model once its props are set on this view. */
    fun applyProps() = bind()

    fun bind() {
        // section must be 1 or 2, since colors has two entries indexed by section - 1; 0 uses the
        // first entry and 3 throws.
        binding.bgGenreItem.setBackgroundColor(colors[(section - 1).coerceAtLeast(0)])
        // genre must be assigned before bind(), or reading the lateinit property throws.
        Glide.with(binding.genreImg)
            .load(genre.cover).placeholder(R.drawable.default_cover)
            .into(binding.genreImg)
        binding.genreTitle.text = genre.name
        setOnClickListener(ClickRouter(this, 3))
    }
}

package app.grid

/**
 * Told of a tap in a recommend section: type 1 a book, type 0 the section's "more"; position
 * counts across all sections of the page.
 */
interface RecommendClickListener {
    fun openItem(type: Int, position: Int)
}

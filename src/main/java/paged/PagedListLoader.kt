package paged

import listing.PageProgress

/** A paged list whose end, once on screen, asks for its next page (see ListLoader). */
interface PagedListLoader {
    val pageState: PageProgress
    fun loadMore()
}

/** A fragment's paged list, asked for its next page the same way. */
interface FragmentClickListener {
    val pageState: PageProgress
    fun loadMore()
}

package listing

/** A list that loads page by page: where its paging stands, and the call for the next page. */
interface ListLoader {
    val pageState: PageProgress
    fun loadMore()
}

/** The page loaded last, how many pages there are, and whether a page is on its way. */
class PageProgress(var page: Int = 0, var pageCount: Int = 0, var loading: Boolean = false)

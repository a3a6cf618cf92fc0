package app.work.state


class WorkStateHolder() {
    /**
     * Reading mCurState before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mCurState: EmailStep
    var state: EmailStep
        get() = mCurState
        set(value) { mCurState = value }
    /**
     * Page numbers stay -1 until assigned.
     */
    var previousPageNum = -1
    var currentPageNum = -1
    var nextPageNum = -1

    var keyword = ""
    var sortKey = ""

    var tagId = -1
    var tagName = ""

    /** The same values under the names the email screens use. */
    var currentPage by this::currentPageNum
    val currentState: Int get() = currentPageNum
    var totalCount by this::previousPageNum
    var lastPage by this::nextPageNum
    var category by this::tagId
    var tag: String? = null
    /** The code of the last change answer. */
    var resultCode = 0
    val mode: Int get() = resultCode
}

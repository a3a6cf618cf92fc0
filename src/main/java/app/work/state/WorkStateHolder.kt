package app.work.state

import androidx.work.impl.model.e

class WorkStateHolder() {
    /**
     * Reading mCurState before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mCurState: e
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
}

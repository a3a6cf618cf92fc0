package com.evbetor.app

/**
 * Marks an activity whose pages show the user-action pop-ups (BaseActivity): its fragments report
 * the page they show, and coming back to the foreground checks the "APP" pop-up.
 */
interface ICommentBaseActivity {
    /** The page shown now, whose pop-ups the activity checks. */
    var currentPage: String

    /** Checks (and shows) the pop-ups configured for the page. */
    fun observePageData(page: String)
}

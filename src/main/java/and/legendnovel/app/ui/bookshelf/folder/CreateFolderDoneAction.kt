/*
 * Ignores its string argument and only queues a bookshelf push through AppHelper.
 */
package and.legendnovel.app.ui.bookshelf.folder

import app.dispatch.AppHelper

internal object CreateFolderDoneAction : Function1<String, Unit> {
    override fun invoke(p1: String) {
        AppHelper.enqueueBookShelfPush()
    }
}

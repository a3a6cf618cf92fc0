package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.ui.bookshelf.readlog.ReadLogFragment
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Reloads a shelf page when a user logs in (local broadcast elritix.intent.action.USER_LOGIN).
 * kind picks the page: 2 read log, 3 shelf books, 4 shelf folders, 5 the shelf tab itself.
 */
class UserLoginReceiver(private val target: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            2 -> (target as ReadLogFragment).mViewModel.requestReadLogList()
            3 -> (target as BookShelfBookFragment).viewModel.requestBookshelf()
            4 -> (target as BookShelfFolderFragment).viewModel.requestBookshelfFolder()
            else -> (target as BookShelfFragment).onUserLogin()
        }
    }
}

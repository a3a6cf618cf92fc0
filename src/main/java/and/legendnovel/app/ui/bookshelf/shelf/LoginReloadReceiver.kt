package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.ui.bookshelf.readlog.ReadLogFragment
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The app's shared local-broadcast receiver; mode picks the screen owner is cast to. On a user
 * login (elritix.intent.action.USER_LOGIN) the shelf and history screens reload for the new user:
 * 2 reading history, 3 shelf books, 4 shelf folders, 5 the shelf tab (its banner, recommendations
 * and the user's cloud folders).
 */
class LoginReloadReceiver(private val owner: Any, private val mode: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (mode) {
            2 -> (owner as ReadLogFragment).onUserLogin()
            3 -> (owner as BookShelfBookFragment).viewModel.requestBookshelf()
            4 -> (owner as BookShelfFolderFragment).viewModel.requestBookshelfFolder()
            5 -> (owner as BookShelfFragment).onUserLogin()
        }
    }
}

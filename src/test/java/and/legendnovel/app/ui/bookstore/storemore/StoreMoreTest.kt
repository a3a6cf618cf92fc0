package and.legendnovel.app.ui.bookstore.storemore

import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Replacement
import testsupport.Screens

@RunWith(AppTestRunner::class)
class StoreMoreTest {
    private val titles = Replacement.server.store().books.map { it["title"].toString() }

    @Test
    fun aStoreBlockLinkListsTheBlocksBooks() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StoreMoreActivity::class.java)
            .setData(Uri.parse("legendnovelapp://navigator/more/2?section=2"))
        val activity = Screens.start(StoreMoreActivity::class.java, intent)
        Replacement.waitUntil(20_000) { Screens.texts(activity.window.decorView).any { it in titles } }
    }
}

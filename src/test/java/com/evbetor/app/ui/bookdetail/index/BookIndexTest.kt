package com.evbetor.app.ui.bookdetail.index

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.elritix.data.cache.CacheClient
import com.evbetor.app.service.BookDownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evbetor.app.injection.AppInjector
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import org.robolectric.annotation.Config
import testsupport.AppTestRunner
import testsupport.Replacement
import testsupport.Screens

/** The catalog lists the server's chapters; its whole-book download keeps them where the reader reads kept chapters. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(AppTestRunner::class)
class BookIndexTest {
    @Before
    fun signIn() {
        Replacement.signIn()
    }

    /** The system binds the download service; here the bound service is handed over. */
    private fun bindDownloadService(): BookDownloadService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(BookDownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BookDownloadService::class.java),
            service.onBind(Intent(app, BookDownloadService::class.java)))
        return service
    }

    /** Store tab, the book, the tap on its catalog. */
    private fun tapTheBooksCatalog() {
        val main = Screens.main("recommend")
        Replacement.waitUntil(20_000) { Screens.texts(main).contains("The Lighthouse Keeper's Daughter") }
        Screens.tap(main, "The Lighthouse Keeper's Daughter")
        val detail = Screens.next() as BookDetailActivity
        Replacement.waitUntil { Screens.texts(detail).contains("Completed, 5 chapters") }
        Screens.tap(detail, "Completed, 5 chapters")
    }

    @Test
    fun theCatalogListsTheChaptersAndTheDownloadKeepsTheReadableOnes() {
        val store = CacheClient.openChapterStore(1001)
        store.clearAll()
        val service = bindDownloadService()

        tapTheBooksCatalog()
        val activity = Screens.next() as BookIndexActivity
        Replacement.waitUntil {
            val texts = Screens.texts(activity)
            texts.contains("The Lamp") && texts.contains("Keeping the Light")
        }

        Replacement.waitUntil { activity.mBinding.bookIndexDownload.isEnabled }
        activity.mBinding.bookIndexDownload.performClick()
        Screens.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()

        Replacement.waitUntil(20_000) { service.downloadState == 2 }
        assertEquals("Downloading in the background. You can go on reading.", ShadowToast.getTextOfLatestToast())
        val kept = store.allKeys().orEmpty().toSet()
        assertTrue(kept.toString(), kept.containsAll(listOf("100101", "100102", "100103")))
        // The catalog marks the kept chapters.
        Replacement.waitUntil { activity.mAdapter.readIds.containsAll(listOf("100101", "100102", "100103")) }
        // The reader reads a kept chapter from the device.
        val chapter = AppInjector.provideBookshelfRepository()
            .getChapterContent(1001, 100102, true, false, false, "read", false).blockingGet()
        assertEquals("Driftwood", chapter.name)
    }

    /** A reader opens the catalog and leaves it at once, before the download service has connected. */
    @Test
    fun leavingTheCatalogBeforeTheServiceConnectsUnbindsIt() {
        val app = RuntimeEnvironment.getApplication()
        bindDownloadService()

        tapTheBooksCatalog()
        // Back before the main looper has delivered the connection that bindService queued.
        val catalog = Robolectric.buildActivity(BookIndexActivity::class.java, shadowOf(app).nextStartedActivity).create()
        catalog.destroy()
        assertTrue(shadowOf(app).unboundServiceConnections.contains(catalog.get().serviceConnection))
    }
}

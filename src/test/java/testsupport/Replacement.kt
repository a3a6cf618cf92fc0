package testsupport

import com.evbetor.app.injection.AppInjector
import server.ReplacementServer

/**
 * The replacement server for tests that start screens themselves, and the signed-in reader of its
 * data file (reader@example.com): the server that [ServerListener] started for the run (tests run
 * with [AppTestRunner]), or else one started here before the app reads the legendnovel.server setting.
 */
object Replacement {
    val server: ReplacementServer by lazy {
        ServerListener.running()
            ?: ReplacementServer.start(0).also { System.setProperty("legendnovel.server", it.baseUrl()) }
    }

    init {
        server
    }

    /** Signs the reader in through the app's own e-mail sign-in; answers the user id. */
    fun signIn(email: String = "reader@example.com", password: String = "reading123"): Int =
        AppInjector.createGoldStore().emailLogin(email, password).blockingGet()

    /** The server's record of a user. */
    fun user(id: Int) = server.store().user(id)!!

    fun account(id: Int) = server.store().account("u:$id")

    /** The text the server's data file holds for a chapter. */
    fun chapterText(chapterId: Int): String = server.store().books.flatMap {
        @Suppress("UNCHECKED_CAST") (it["chapters"] as List<Map<String, Any>>)
    }.first { (it["id"] as Number).toInt() == chapterId }["content"] as String

    /** Runs the main looper until the condition holds; see [Screens.waitUntil]. */
    fun waitUntil(timeoutMs: Long = 30_000, shown: () -> Any? = { null }, condition: () -> Boolean) =
        Screens.waitUntil(timeoutMs, shown, condition)
}

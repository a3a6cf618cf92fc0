package actionconfig

import app.bookstore.model.PopActionModel

/**
 * The user-action pop-ups of every page, as ActionDialogWorker last fetched them; null until the
 * first fetch succeeds.
 */
object ActionConfigHolder {
    @JvmStatic
    @Volatile
    var config: PopActionModel? = null
}

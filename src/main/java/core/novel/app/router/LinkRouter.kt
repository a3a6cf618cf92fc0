package core.novel.app.router

import android.content.Context
import router.UrlRouter

/**
 * Opens a link of the recommendation page; answers whether something was opened.
 */
class LinkRouter {
    fun open(context: Context, link: String?): Boolean = UrlRouter.route(context, link, "recommend", 0)
}

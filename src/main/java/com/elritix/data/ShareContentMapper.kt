/*
 * Copies title, content, url and image from the share model into a ShareContent, in that
 * positional order.
 */
package com.elritix.data

import com.elritix.data.network.model.ShareContentModel
import app.bookstore.model.ShareContent

internal object ShareContentMapper : (ShareContentModel) -> ShareContent {
    override fun invoke(model: ShareContentModel): ShareContent {
        return ShareContent(model.title, model.content, model.url, model.image)
    }

}

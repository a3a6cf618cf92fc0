package com.elritix.data

import app.bookstore.model.MessageResult
import app.bookstore.model.PagedResult
import com.elritix.data.network.model.ImageModel
import com.elritix.data.network.model.MessageModel
import com.elritix.data.network.model.PaginationModel
import com.elritix.domain.model.Image

/** The app's shared mappers from network models to the models the screens use. */
object NetworkModelMappers {
    @JvmStatic
    fun toMessageResult(model: MessageModel): MessageResult = MessageResult(model.code, model.desc)

    @JvmStatic
    fun toImage(model: ImageModel): Image = Image(model.vert)

    @JvmStatic
    fun <T, R> toPagedResult(model: PaginationModel<T>, items: (PaginationModel<T>) -> List<R>): PagedResult<R> =
        PagedResult(items(model), total = model.total, cursor = model.next)
}

/*
 * Maps a list of feed detail models to FeedDetail values, converting the optional reply and user
 * feed parts of each item.
 */
package com.elritix.data

import com.elritix.data.network.model.FeedDetailModel
import app.bookstore.model.FeedDetail
import app.bookstore.model.FeedDetailReply
import mapper.ChapterDetailMapper

internal object FeedDetailListMapper : (List<FeedDetailModel>) -> List<FeedDetail> {
    override fun invoke(models: List<FeedDetailModel>): List<FeedDetail> {
        // A null reply or userFeed stays null; reply time passes through mapper.feedTime and user
        // feeds through ChapterDetailMapper.toUserFeed.
        return models.map { item ->
            FeedDetail(
                item.reply?.let { reply -> FeedDetailReply(reply.id, reply.name, reply.content, reply.images, mapper.feedTime(reply.time)) },
                item.userFeed?.let { userFeed -> ChapterDetailMapper.toUserFeed(userFeed) }
            )
        }
    }

}

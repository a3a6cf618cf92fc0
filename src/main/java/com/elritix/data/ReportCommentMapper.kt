package com.elritix.data

import app.bookstore.model.MessageResult
import com.elritix.data.network.model.ComplaintChapterModel

/** The server's answer to a comment complaint, as the report dialog shows it. */
internal object ReportCommentMapper : (ComplaintChapterModel) -> MessageResult {
    override fun invoke(it: ComplaintChapterModel): MessageResult = MessageResult(it.code, it.desc)
}

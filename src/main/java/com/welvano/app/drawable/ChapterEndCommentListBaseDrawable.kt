package com.welvano.app.drawable

/** A page drawable that the reader screen may hand to its pages; this build hands none. */
abstract class ChapterEndCommentListBaseDrawable : BaseReaderDrawable()

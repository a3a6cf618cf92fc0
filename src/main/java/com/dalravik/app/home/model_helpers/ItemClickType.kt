/*
 * Defines Int codes that tag which kind of item or control was clicked, so one click callback can
 * tell the cases apart by a single number. The codes run from 0 to 35.
 */
package com.dalravik.app.home.model_helpers

/**
 * Each const val is inlined as an Int literal wherever it is used, so code that uses these values
 * must be recompiled after a number is changed.
 */
object ItemClickType {
    const val MORE = 0
    const val BOOK = 1
    const val VOTE = 2
    const val ADD_COMMENT = 3
    const val OTHER_BOOK = 4
    const val BOOK_DETAIL_VIEW_ALL_COMMENT = 5
    const val BOOK_DETAIL_REPORT = 6
    const val BOOK_DETAIL_SEND_GIFT = 7
    const val BOOK_DETAIL_VIEW_TOP_FANS = 8
    const val BOOK_DETAIL_TAGS = 9
    const val BOOK_DETAIL_CATALOG = 10
    const val BOOK_DETAIL_AUTHOR_NAME = 11
    const val ADD_LIBRARY = 12
    const val PAYMENT_SKU_ITEM = 13
    const val PAYMENT_BANNER = 14
    const val PAYMENT_CHANNEL = 15
    const val BOOK_DETAIL_COMMENT_REPORT = 16
    const val SEARCH_MORE = 17
    const val PAYMENT_BOTTOM_VIEW_ALL = 17
    const val END_SEND_GIFT = 18
    const val END_VOTE = 19
    const val END_SHARE = 20
    const val END_FOLLOW = 21
    const val END_COUPON = 22
    const val BOOK_DETAIL_COMMENT_DELETE = 23
    const val BOOK_DETAIL_VOTE_TICKET = 24
    const val BOOK_DETAIL_AUTHOR_BOOK = 25
    const val PAYMENT_SINGLE_PURCHASE = 26
    const val HOME_SECTION = 27
    const val PAYMENT_CHANNEL_TITLE_CLOSE = 28
    const val END_TO_STORE = 29
    const val END_TO_COMMENT = 30
    const val END_TO_REFRESH = 31
    const val BOOK_DETAIL_REFRESH = 32
    const val BOOK_DETAIL_DISCOUNT = 33
    const val BOOK_DETAIL_INDEX = 34
    const val RANKING_RIGHT_POP = 35

}

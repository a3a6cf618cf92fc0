package com.evbetor.app.ui.dynamicmodel

/**
 *
 * LINK - 链接模块
 * BOOK - 书籍模块
 * TOPIC - 话题模块
 * NAVIGATOR - 跳转模块
 * MORE - 更多模块
 * ACT_CENTER - 活动中心
 * BOOK_COLLECTION - 书籍集合模块
 * RECOMMEND_BOOK - 推荐书籍
 *
 * */
enum class Event {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal and values()
     * results.
     */
    LINK,
    BOOK,
    TOPIC,
    NAVIGATOR,
    MORE,
    ACT_CENTER,
    BOOK_COLLECTION,
    RECOMMEND_BOOK,
}

package com.welvano.app.model

/**
 * 每一页的内容数据
 */
class PageItem {
    /**
     * 页面内容样式
     */
    enum class PageStyle {
        /**
         * 书籍封面
         */
        COVER,

        /**
         * 正文内容
         */
        CONTENT,

        /**
         * 加载中
         */
        LOADING,

        /**
         * 章节解锁
         */
        UNLOCK,

        /**
         * 支付
         */
        PAYMENT,

        /**
         * 登录
         */
        LOGIN,

        /**
         * 错误
         */
        ERROR,
    }
}

package com.elritix.domain.model

/**
 * 新用户推荐状态
 */
enum class NewUserRecommendState {
    /**
     * 未触发
     */
    NOT_TRIGGERED,

    /**
     * 等待显示
     */
    PENDING,

    /**
     * 展示完成
     */
    SHOWN,
}

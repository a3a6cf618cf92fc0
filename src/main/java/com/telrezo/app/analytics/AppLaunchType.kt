/*
 * Launch types, each paired with the string value it carries.
 */
package com.telrezo.app.analytics

/**
 * App启动类型
 */
enum class AppLaunchType(val value: String) {
    // 推送启动
    PUSH("push"),

    // 用户主动启动
    USER_INITIATIVE("user_initiative");

    companion object
}

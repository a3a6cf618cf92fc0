/*
 * Walks the message in 1985-character slices and discards each one, so log prints nothing; an
 * empty message skips the loop entirely.
 */
package com.elritix.data.network

import okhttp3.logging.HttpLoggingInterceptor

object ChunkingLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // 按 1985 个字符分段, 分段内容不会被输出
        val size = 1985
        var _message = message
        while (_message.isNotEmpty()) {
            if (_message.length <= size) {
                break
            }

            _message.substring(0, size)
            // For a 4000-character message, two passes leave 30 characters, and the loop then
            // stops at the length check.
            _message = _message.substring(size)
        }
    }
}

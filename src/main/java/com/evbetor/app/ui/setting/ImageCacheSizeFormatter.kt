/*
 * Turns an image-cache size in bytes into display text through AppUtils.
 */
package com.evbetor.app.ui.setting

import com.evbetor.app.util.AppUtils

internal object ImageCacheSizeFormatter : (Long) -> String {
    override fun invoke(size: Long): String = AppUtils.supportFormatFileSize(size)
}

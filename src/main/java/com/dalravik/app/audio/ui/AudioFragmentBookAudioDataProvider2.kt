package com.dalravik.app.audio.ui

import com.dalravik.app.audio.service.BookAudioDataProvider
import kotlin.jvm.internal.Lambda

/**
 * 书籍音频数据提供者
 */
internal object AudioFragmentBookAudioDataProvider2 : Lambda<BookAudioDataProvider>(0), kotlin.jvm.functions.Function0<BookAudioDataProvider> {
  /**
   * 获取 BookAudioDataProvider 实例
   */
  override fun invoke() = BookAudioDataProvider.cacheLimiter.getInstance()
}

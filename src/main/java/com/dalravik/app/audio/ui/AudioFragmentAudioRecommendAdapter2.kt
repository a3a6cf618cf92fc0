/*
 * Returns a new AudioFragment.AudioRecommendAdapter each time this no-argument function is
 * invoked.
 */
package com.dalravik.app.audio.ui

import kotlin.jvm.internal.Lambda

/**
 * 创建音频推荐列表适配器
 */
internal object AudioFragmentAudioRecommendAdapter2 : Lambda<AudioFragment.AudioRecommendAdapter>(0), kotlin.jvm.functions.Function0<AudioFragment.AudioRecommendAdapter> {
  override fun invoke() = AudioFragment.AudioRecommendAdapter()
}

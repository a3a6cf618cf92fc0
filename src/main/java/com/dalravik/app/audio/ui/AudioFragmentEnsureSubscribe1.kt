/*
 * Fills the book header from each BookDetail emission: it sets the title and author text, shows
 * the top background views and makes two Glide requests for the vertical cover. The second request
 * scales the image to 160x160, blurs it and only preloads it, so what happens with the result is
 * left to AudioGlideListener(fragment, 0).
 */
package com.dalravik.app.audio.ui

import android.view.View
import app.bookstore.model.BookDetail
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbetor.app.widget.BlurTransformation
import app.resources.DrawableResourceIds
import image.ImageOptions
import app.ui.composite.CompositeHandler
import kotlin.jvm.internal.Lambda

/**
 * 音频播放器订阅 bookDetail 数据
 */
internal class AudioFragmentEnsureSubscribe1(private val fragment: AudioFragment) : Lambda<Unit>(1), (BookDetail) -> Unit {
  override fun invoke(book: BookDetail) {
    val binding = fragment.binding
    val book2 = book.book
    // 顶部书籍信息
    binding.collapsingToolbar.title = book2.title
    binding.bookDetailCategory.text = book2.author
    // 顶部背景
    binding.topBgView.visibility = View.VISIBLE
    binding.topBgViewMask.visibility = View.VISIBLE

    val requestManager = Glide.with(fragment)
    // A missing cover falls back to an empty string, so both Glide requests below share one
    // non-null model.
    val coverVert = book2.cover?.vert ?: ""
    // While it loads, the header cover shows the placeholder drawable, and if the load fails it
    // shows the default cover instead.
    requestManager.load(coverVert).transition(
        ImageOptions().transition(CompositeHandler())
    ).apply(
        RequestOptions().placeholder(DrawableResourceIds.audio_place_holder_cover)
            .error(DrawableResourceIds.audio_default_cover)
    ).into(binding.bookDetailCover)

    // 模糊封面作为顶部背景
    Glide.with(binding.topBgView)
       .load(coverVert)
       .override(160, 160)
       .transform(BlurTransformation(fragment.requireActivity().applicationContext))
       .listener(AudioGlideListener(fragment, 0))
       .preload()
  }
}

/*
 * Glide options for covers: the default audio cover shows while loading, and only the fetched
 * source data is cached on disk.
 */
package com.dalravik.app.audio.notification

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.resources.DrawableResourceIds

val coverRequestOptions: RequestOptions =
    RequestOptions()
        .placeholder(DrawableResourceIds.audio_default_cover)
        .diskCacheStrategy(DiskCacheStrategy.DATA)

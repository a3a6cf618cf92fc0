/*
 * Holds a row's three views, looked up once when the row is inflated, so recycled rows can be
 * rebound without searching again.
 */
package com.dalravik.app.audio.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources.ViewIds

class AudioItemHolder(view: View) {
    val indexNameView: TextView = view.findViewById(ViewIds.item_index_name)
    val audioImageView: ImageView = view.findViewById(ViewIds.audio_image)
    val vipLockView: ImageView = view.findViewById(ViewIds.item_vip_lock)
}

/*
 * Epoxy model base that binds a section title into ItemStoreTitleBinding using a fixed layout.
 * When title is empty, it falls back to the audio_store_guess_you_like string.
 */
package com.dalravik.app.home.epoxy_models

import app.binding2.ItemStoreTitleBinding
import com.dalravik.app.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.resources.AudioStrings
import app.resources.LayoutResource

abstract class TitleLikeItem : ViewBindingEpoxyModelWithHolder<ItemStoreTitleBinding>() {

  var title: String = ""

  override fun bind(binding: ItemStoreTitleBinding) = with(binding) {
    storeItemTitleName.text =
      title.takeIf { it.isNotEmpty() }
        ?: root.context.getString(AudioStrings.audio_store_guess_you_like)
  }

  override fun getDefaultLayout(): Int {
    return LayoutResource.audio_item_home_recommend_title_like
  }
}

/*
 * Holds the StoreItemTitleBinding, which is lateinit and so must be set by bindView before it is
 * read.
 */
package com.evbetor.app.ui.home.epoxy_models

import android.view.View
import app.binding.StoreItemTitleBinding
import com.airbnb.epoxy.EpoxyHolder

class TitleLikeItemHolder : EpoxyHolder() {
    lateinit var bind: StoreItemTitleBinding

    override fun bindView(itemView: View) {
        bind = StoreItemTitleBinding.bind(itemView)
    }
}

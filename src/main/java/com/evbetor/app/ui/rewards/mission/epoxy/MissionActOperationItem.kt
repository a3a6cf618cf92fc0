/*
 * Renders one activity card: refresh puts the title into the text view, loads the image with Glide
 * using the same placeholder for loading and errors, and makes the whole card pass its
 * ActOperation to actListener on click. actOperation must be assigned before refresh.
 */
package com.evbetor.app.ui.rewards.mission.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import and.legendnovel.app.R
import com.bumptech.glide.Glide
import com.elritix.domain.model.ActOperation
import image.ImageOptions
import app.binding.WelfareActivityItemBinding

class MissionActOperationItem(context: Context) : FrameLayout(context, null, DEFAULT_VALUE) {

    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.cqsc_item_act_welfare, this, false)
        addView(root)
        WelfareActivityItemBinding.bind(root)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var actOperation: ActOperation
    var actListener: ((ActOperation) -> Unit)? = null

    fun refresh() {
        binding.welfareActTitle.text = actOperation.title

        Glide.with(
            binding.rootView.context
        ).load(actOperation.image)
            .placeholder(R.drawable.banner_placeholder)
            .error(R.drawable.banner_placeholder)
            .apply(ImageOptions.defaultOptions())
            .into(binding.welfareActImg)

        // The listener is looked up when clicked, so it may be set after refresh.
        binding.rootView.setOnClickListener {
            actListener?.invoke(actOperation)
        }
    }
}

/*
 * Tapping a row ends the activity with result code 500 and puts the chapter's id under
 * AUDIO_CHAPTER_ID. The position refers to the adapter's current order, which may be reversed.
 */
package com.dalravik.app.audio.ui

import android.content.Intent
import android.view.View
import android.widget.AdapterView

class AudioIndexItemClickListener(private val fragment: AudioIndexFragment) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = fragment.adapter.items[position]

        fragment.requireActivity().setResult(
            500, Intent().putExtra("AUDIO_CHAPTER_ID", item.id)
        )
        fragment.requireActivity().finish()
    }
}

package com.evbetor.app.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class FolderSpan internal constructor(private val folderTextView: FolderTextView) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Clearing layoutDone before invalidate marks the folded layout stale, so the redraw
        // does not reuse it.
        folderTextView.expanded = !folderTextView.expanded
        folderTextView.layoutDone = false
        folderTextView.invalidate()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the link colour is never applied and the text has no underline.
        ds.isUnderlineText = false
    }
}

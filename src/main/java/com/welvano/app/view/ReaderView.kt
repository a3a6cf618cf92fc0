/*
 * An abstract FrameLayout base for the reader view that also receives configuration changes as a
 * ConfigChangeListener; only subclasses can construct it, through the protected constructor.
 */
package com.welvano.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import group.deny.reader.config.ConfigChangeListener

/**
 * 阅读器View
 */
@SuppressLint("ViewConstructor")
abstract class ReaderView protected constructor(context: Context) : FrameLayout(context), ConfigChangeListener {

    private fun chapterEndDrawableAction(readerView: ReaderView) {
        throw NullPointerException()
    }

}

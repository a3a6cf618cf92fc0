package com.evbetor.app.ui.home.epoxy_models

import android.content.Context
import android.widget.FrameLayout

/**
 * Only subclasses can construct it, and the constructor hands FrameLayout their Context.
 */
abstract class BookOnePlusItem protected constructor(context: Context) : FrameLayout(context) {
}

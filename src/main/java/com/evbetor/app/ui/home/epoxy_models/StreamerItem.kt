/*
 * An abstract FrameLayout base that subclasses build from a Context alone.
 */
package com.evbetor.app.ui.home.epoxy_models

import android.content.Context
import android.widget.FrameLayout

abstract class StreamerItem protected constructor(context: Context) : FrameLayout(context) {
}

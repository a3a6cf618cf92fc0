package com.evbetor.app.ui.home.epoxy_models

import android.content.Context
import android.widget.FrameLayout

/**
 * Only subclasses can create this view, through the protected constructor, which takes the context.
 */
abstract class ActivitiesItem protected constructor(context: Context) : FrameLayout(context) {
}

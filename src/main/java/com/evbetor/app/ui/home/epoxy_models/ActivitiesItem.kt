package com.evbetor.app.ui.home.epoxy_models

import android.widget.FrameLayout

/**
 * Only subclasses can create this view, through the protected no-argument constructor.
 */
abstract class ActivitiesItem protected constructor() : FrameLayout(null) {
}

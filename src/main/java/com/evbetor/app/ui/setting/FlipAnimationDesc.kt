package com.evbetor.app.ui.setting

import com.evbetor.app.common.config.FlipAnimation

/** The label of a page-flip animation on the settings screen. */
val FlipAnimation.desc: String
    get() = when (this) {
        FlipAnimation.OVERLAY -> "Overlay"
        FlipAnimation.TRANSLATION -> "Shift"
        FlipAnimation.TRANSLATION_VERTICAL -> "Vertical"
    }

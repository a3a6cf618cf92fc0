package com.evbetor.app.common.config

/** How the reader turns pages; the setting is stored by ordinal. */
enum class FlipAnimation {
    /** The page slides over the next one. */
    OVERLAY,

    /** Both pages slide sideways together. */
    TRANSLATION,

    /** The pages scroll up and down. */
    TRANSLATION_VERTICAL,
}

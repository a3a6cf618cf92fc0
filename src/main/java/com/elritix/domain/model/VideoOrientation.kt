/*
 * The three orientation values, landscape, portrait and square, as a closed set.
 */
package com.elritix.domain.model

enum class VideoOrientation {
    LANDSCAPE,
    PORTRAIT,
    SQUARE
}

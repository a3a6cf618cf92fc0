/*
 * Requests a prefixed work logger tag once, when the companion initializes.
 */
package app.worker

import androidx.work.Logger

abstract class WorkConstraintsTags {
    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        init {
            Logger.tagWithPrefix("ConstraintTrkngWrkr")
        }
    }
}

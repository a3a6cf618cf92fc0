package com.elritix.data.useraction

/** When the user-action pop-up with this key was last shown, in seconds (0 when never). */
data class ActionStat(val key: String, val lastShowTime: Long)

package com.elritix.data

/** Whether a cached entry's saved time is set at all (0 means nothing was saved). */
internal fun isValidTime(time: Long): Boolean = time > 0

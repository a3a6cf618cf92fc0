/*
 * Scans the calendar provider's events for the reminder title and deletes each match by its _id.
 * It then reports success or failure through coroutines launched on the fragment's lifecycle
 * scope.
 */
package com.evbetor.app.ui.rewards.mission

import android.content.ContentUris
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import and.legendnovel.app.R

// Removes every system calendar event whose title matches the app's reminder title.
fun MissionFragment.deleteCalendarEventCursor() {
    // A detached fragment has no host, and requireContext below would throw, so the scan is
    // skipped.
    if (host == null) {
        return
    }
    val context = requireContext()
    val str = getString(R.string.calendar_reminder_title)
    val eventsUri = Uri.parse("content://com.android.calendar/events")
    val cursor = context.contentResolver.query(eventsUri, null, null, null, null)
    cursor?.use {
        // No success callback fires when the query returns null or no rows.
        if (cursor.count > 0) {
            cursor.moveToFirst()

            while (!cursor.isAfterLast) {
                val name = cursor.getString(cursor.getColumnIndex("title"))
                if (!TextUtils.isEmpty(str) && str == name) {
                    val eventId = cursor.getInt(cursor.getColumnIndex("_id"))
                    val deleteUri = ContentUris.withAppendedId(Uri.parse("content://com.android.calendar/events"), eventId.toLong())
                    val rows = context.contentResolver.delete(deleteUri, null, null)
                    // A -1 result stops the scan at once, which skips later matches and the
                    // success callback.
                    if (rows == -1) {
                        lifecycleScope.launch {
                            deleteCalendarEventFailed()
                        }
                        return
                    }
                }
                cursor.moveToNext()
            }
            lifecycleScope.launch {
                deleteCalendarEventSuccess()
            }
        }
    }
}

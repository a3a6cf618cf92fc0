/*
 * Schedules a daily check-in reminder in the system calendar for each day offset in the fragment's
 * item range. Each day gets a 30-second event at 20:00 and an alert reminder at its start time. A
 * calendar id comes from AppUtils.getCalendarId; when that returns a negative id, a local
 * sync-adapter calendar is inserted and the id is looked up again. Before inserting, it queries
 * event instances in the same time window so an identical event is reused instead of duplicated.
 * All UI effects are posted to the main dispatcher through the fragment's lifecycleScope: failure
 * toasts, view-model calendar state updates and a success toast for the first day only.
 */
package com.evbetor.app.ui.rewards.mission

import and.legendnovel.app.R
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.lifecycle.lifecycleScope
import com.evbetor.app.util.AppUtils
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adds a daily check-in reminder to the system calendar for every day of the range, on the IO dispatcher.
 */
internal class AddCalendarEventTask(private val fragment: MissionFragment) {

    /**
     * The whole loop runs inside withContext(Dispatchers.IO), so every content resolver query and
     * insert stays off the main thread. run suspends until every day is handled or the fragment
     * loses its host.
     */
    suspend fun run() = withContext(Dispatchers.IO) {
        // The range end is exclusive, so a range of (0, 7) handles offsets 0 through 6, which is
        // today and the next six days.
        for (i in fragment.itemRange().first until fragment.itemRange().second) {
            // Checked at the start of each day so no calendar work or requireContext call happens
            // after the fragment is detached; days already handled keep their events.
            if (fragment.host == null) return@withContext

            val calendar = Calendar.getInstance()
            // Calendar.getInstance returns a lenient calendar, so adding the offset to DAY_OF_YEAR
            // rolls over into the next year when it passes the year's last day.
            calendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR] + i
            calendar[Calendar.HOUR_OF_DAY] = 20
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0

            val startMillis = calendar.timeInMillis
            val context = fragment.requireContext()
            val title = fragment.getString(R.string.calendar_reminder_title)
            val tips = fragment.getString(R.string.calendar_reminder_tips)
            // The event spans only 30 seconds, such as 20:00:00 to 20:00:30, and this same window
            // bounds the duplicate query below.
            val endMillis = startMillis + 30 * DateUtils.SECOND_IN_MILLIS

            // A negative id means no usable calendar was found. The variable is mutable so the
            // fallback below can replace it.
            var calId: Long = AppUtils.getCalendarId(context).toLong()
            
            if (calId < 0) {
                // No calendar account found: create a local one and look it up again.
                val timeZone = TimeZone.getDefault()
                val value = ContentValues().apply {
                    put(CalendarContract.Calendars.NAME, "XXXX")
                    put(CalendarContract.Calendars.ACCOUNT_NAME, "XXXX")
                    put(CalendarContract.Calendars.ACCOUNT_TYPE, "XXXXX")
                    put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "XXXXX")
                    put(CalendarContract.Calendars.VISIBLE, 1)
                    put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
                    put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
                    put(CalendarContract.Calendars.SYNC_EVENTS, 1)
                    put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
                    put(CalendarContract.Calendars.OWNER_ACCOUNT, "XXXX")
                    put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
                }

                // Inserting into the Calendars table needs the caller marked as a sync adapter,
                // with the account name and type in the URI matching the values being inserted.
                val calenderUri = Uri.parse("content://com.android.calendar/calendars")
                    .buildUpon()
                    .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "XXXX")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "XXXXX")
                    .build()

                val result = context.contentResolver.insert(calenderUri, value)
                // parseId reads the trailing id segment of the returned URI. A null result maps to
                // -1.
                val resultId: Long = result?.let { ContentUris.parseId(it) } ?: -1
                // After a successful insert the id is fetched again through getCalendarId rather
                // than taken from resultId. On failure calId stays -1, which leads to the failure
                // toast branch.
                calId = if (resultId >= 0) AppUtils.getCalendarId(context).toLong() else -1
            }

            // Set to true once an event exists for this day, whether found or newly inserted; it
            // gates the reminder insert.
            var success = false
            if (calId >= 0) {
                // 查找标题、描述、日历和开始时间都相同的已有事件
                var eventId: String? = ""
                // The Instances URI takes begin and end millis as path segments, so the query
                // returns occurrences from every calendar that fall in this window.
                val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
                ContentUris.appendId(builder, startMillis)
                ContentUris.appendId(builder, endMillis)
                val cursor = context.contentResolver.query(builder.build(), null, null, null, null)
                
                // Scans the rows until one matches on all four fields. The first match supplies
                // eventId and ends the scan.
                if (cursor!!.moveToFirst()) {
                    do {
                        val querytitle = cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.TITLE))
                        val querytips = cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.DESCRIPTION))
                        val querycalId = cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.CALENDAR_ID))
                        val queryStart = cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.DTSTART))
                        if (TextUtils.equals(title, querytitle) &&
                            TextUtils.equals(tips, querytips) &&
                            calId == querycalId &&
                            queryStart == startMillis
                        ) {
                            eventId = cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.EVENT_ID))
                            break
                        }
                    } while (cursor.moveToNext())
                }
                cursor.close()

                if (TextUtils.isEmpty(eventId)) {
                    // 不存在时再进行正式添加
                    val value = ContentValues().apply {
                        put(CalendarContract.Events.TITLE, title)
                        put(CalendarContract.Events.DESCRIPTION, tips)
                        put(CalendarContract.Events.CALENDAR_ID, calId)
                        put(CalendarContract.Events.DTSTART, startMillis)
                        put(CalendarContract.Events.DTEND, endMillis)
                        put(CalendarContract.Events.HAS_ALARM, 1)
                        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                    }

                    // A null URI means the provider did not insert the event. The failure toast is
                    // posted to the main thread, and no reminder is added for this day.
                    val result = context.contentResolver.insert(Uri.parse("content://com.android.calendar/events"), value)
                    if (result == null) {
                        fragment.lifecycleScope.launch {
                            withContext(Dispatchers.Main) { SignNotifyOpenFailedToast(fragment).run() }
                        }
                    } else {
                        // The new row id is stored as a string, the same type as an eventId found
                        // by the query.
                        eventId = "" + ContentUris.parseId(result)
                        success = true
                    }
                } else {
                    success = true // 已存在相同事件,直接添加提醒
                }

                if (success) {
                    val valuesReminder = ContentValues().apply {
                        // Zero minutes with METHOD_ALERT makes the alert fire at the event start,
                        // 20:00.
                        put(CalendarContract.Reminders.EVENT_ID, eventId)
                        put(CalendarContract.Reminders.MINUTES, 0)
                        put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                    }
                    
                    val resultReminder = context.contentResolver.insert(Uri.parse("content://com.android.calendar/reminders"), valuesReminder)
                    if (resultReminder != null) {
                        // Captures this iteration's offset for the main-thread block launched
                        // below.
                        val tabIndex = i
                        fragment.lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                // Both calls run after every successful reminder, so a seven-day
                                // range sets the state seven times.
                                fragment.viewModel.updateCalendarState(true)
                                fragment.viewModel.saveCalendarCheck(true)
                                (fragment.childFragmentManager.findFragmentByTag("CheckInSuccessDialog") as CheckInSuccessDialog?)?.updateSwitcher(false)

                                // Only the first offset of the range shows the success toast, so a
                                // multi-day range produces one toast instead of one per day.
                                if (tabIndex == fragment.itemRange().first) {
                                    AppUtils.showToast(fragment.requireContext(), fragment.getString(R.string.sign_notify_open_success))
                                }
                            }
                        }
                    } else {
                        fragment.lifecycleScope.launch {
                            withContext(Dispatchers.Main) { SignNotifyOpenFailedToast(fragment).run() }
                        }
                    }
                }
            } else {
                // Reached when no calendar id could be found or created. Each remaining day in the
                // loop reports failure the same way.
                fragment.lifecycleScope.launch {
                    withContext(Dispatchers.Main) { SignNotifyOpenFailedToast(fragment).run() }
                }
            }
        }
    }
}

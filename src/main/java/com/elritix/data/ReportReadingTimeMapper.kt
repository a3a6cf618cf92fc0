/*
 * Copies the five reading-report fields (user id, date, duration, start time and end time)
 * unchanged from the network model into a ReadingReportResult.
 */
package com.elritix.data

import com.elritix.data.network.model.ReadingReportModel
import app.bookstore.model.ReadingReportResult

internal object ReportReadingTimeMapper : (ReadingReportModel) -> ReadingReportResult {
    override fun invoke(it: ReadingReportModel): ReadingReportResult {
        return ReadingReportResult(
            userId = it.userId,
            date = it.date,
            duration = it.duration,
            startTime = it.startTime,
            endTime = it.endTime
        )
    }
}

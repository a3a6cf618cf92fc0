package com.elritix.data

import com.elritix.data.network.model.ReadingReportModel

/**
 * The response is not read; userId and date come from the constructor.
 */
internal class ReportReadingTimeSaver(
    private val repository: BookDataRepository,
    private val userId: Int,
    private val date: Int
) : (ReadingReportModel) -> Unit {
    override fun invoke(model: ReadingReportModel) {
        val dao = repository.session.userDao
        val uid = userId
        val ct = date
        val readingTimeDao = dao.storage.database.readingTimeDao()
        // Both the guest entry (user 0) and the current user's entry for that date
        readingTimeDao.updateReadingTime(0, ct)
        // When uid is 0, the guest row is updated twice.
        readingTimeDao.updateReadingTime(uid, ct)
    }
}

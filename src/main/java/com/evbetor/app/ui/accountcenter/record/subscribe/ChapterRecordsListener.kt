/*
 * Appends each delivered list of records to the chapter fragment's adapter, after any rows already
 * shown.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import com.evbetor.app.ui.accountcenter.record.RecordViewModel.Record

internal class ChapterRecordsListener(private val fragment: ChapterSubscribeFragment) : Function1<List<Record>, Unit> {
    override fun invoke(data: List<Record>) = fragment.adapter.addData(data)
}

/*
 * Wraps a fetched list of record details, unchanged, in a Success state.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import app.bookstore.model.RecordDetail

internal object AttachResultMapper : Function1<List<RecordDetail>, Success> {
    override fun invoke(records: List<RecordDetail>) = Success(records)
}

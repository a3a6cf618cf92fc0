package com.evbetor.app.ui.accountcenter.record.subscribe

import app.bookstore.model.RecordDetail

/**
 * Carries a loaded list of RecordDetail rows as one RecordState outcome.
 */
data class Success(val data: List<RecordDetail>) : RecordState()

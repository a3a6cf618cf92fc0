/*
 * Abstract base with no members, extended by DefaultRecordState.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe;

public abstract class RecordState {
}

/*
 * One shared RecordState instance, created at class load, that adds no members of its own.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe;

public final class DefaultRecordState extends RecordState {
    public static final DefaultRecordState instance = new DefaultRecordState();
}

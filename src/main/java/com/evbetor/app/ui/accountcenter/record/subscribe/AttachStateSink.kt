/*
 * Pushes each record state it receives into the holder's pageSubject.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

internal class AttachStateSink(private val holder: BatchSubscribeLogViewModel) : Function1<RecordState, Unit> {
    override fun invoke(state: RecordState) = holder.pageSubject.onNext(state)
}

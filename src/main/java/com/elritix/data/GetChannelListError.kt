/*
 * Turns a failed channel-list fetch into emitter calls. It falls back to the channel passed in
 * rather than failing, unless a refresh was asked for and there is no channel to fall back on.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscoverChannelListModel
import io.reactivex.Emitter

internal class GetChannelListError(
    private val channel: DiscoverChannelListModel?,
    private val refresh: Boolean,
    private val emitter: Emitter<Any>
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        if (channel == null && refresh) {
            emitter.onError(throwable)
        } else {
            // A null channel with refresh false emits no item and only completes.
            channel?.let { emitter.onNext(it) }
            emitter.onComplete()
        }
    }
}

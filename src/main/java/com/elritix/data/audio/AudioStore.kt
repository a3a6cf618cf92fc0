package com.elritix.data.audio

import and.legendnovel.app.EvbetorApp
import com.evbetor.app.util.permission.TypedWrapper
import com.elritix.common.network.ApiClient
import com.elritix.data.audio.cache.AudioCache
import com.elritix.data.audio.network.AudioNetworkApi

/**
 * Holds the audio cache, wrapped in TypedWrapper, and the network API; AudioRepository reaches
 * both through this object.
 */
class AudioStore(context: EvbetorApp, apiClient: ApiClient) {
    val permissionStore: TypedWrapper = TypedWrapper(AudioCache(context))
    val audioNetwork: AudioNetworkApi = AudioNetworkApi(apiClient)
}

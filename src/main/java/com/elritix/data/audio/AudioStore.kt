package com.elritix.data.audio

import android.content.Context
import com.elritix.common.network.ApiClient
import com.elritix.data.audio.cache.AudioCache
import com.elritix.data.audio.network.AudioNetworkApi

/**
 * Holds the audio cache and the network API; AudioRepository reaches both through this object.
 */
class AudioStore(context: Context, apiClient: ApiClient) {
    val permissionStore: AudioCache = AudioCache(context)
    val audioNetwork: AudioNetworkApi = AudioNetworkApi(apiClient)
    val audioHistoryDao: AudioHistoryDao = AudioHistoryDao(context)

    /** The same network API and cache under the names BookAudioDataRepository uses. */
    val remote: AudioNetworkApi get() = audioNetwork
    val cache: AudioCache get() = permissionStore
}

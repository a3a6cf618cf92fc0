package com.elritix.data.audio.network

import com.elritix.common.network.ApiClient
import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel
import io.reactivex.Single

/** The audio calls of the API, over the app's API client. */
class AudioNetworkApi(apiClient: ApiClient) {
    val service: ApiService = apiClient.create(ApiService::class.java)
    val api: ApiService get() = service

    /** Asks for the chapter; with autoPay the server buys it from the balance when it must. */
    fun unlockChapter(bookId: Int, chapterId: Int, autoPay: Boolean): Single<AudioChapterDetailInfoModel> =
        service.getChapterAudioInfo(bookId, chapterId, if (autoPay) 1 else 0)
}

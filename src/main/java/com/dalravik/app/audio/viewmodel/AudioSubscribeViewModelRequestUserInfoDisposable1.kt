package com.dalravik.app.audio.viewmodel

import app.bookstore.model.UserInfo2

/**
 * The viewModel argument is neither stored nor read, so instances hold no state.
 */
internal class AudioSubscribeViewModelRequestUserInfoDisposable1(
    viewModel: AudioSubscribeViewModel
) : (UserInfo2) -> Unit {

    // The user info result is never handled; every call fails.
    override fun invoke(userInfo: UserInfo2) {
        throw NullPointerException()
    }
}

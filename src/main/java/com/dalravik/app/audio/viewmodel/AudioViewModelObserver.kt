/*
 * Routes LiveData changes into a BookAudioViewModel or, in the default branch, into an
 * AuthManager, with caseId choosing what the value is and where it goes. Cases 0 to 2 forward the
 * value to the view model's LiveData with postValue. Cases 3 and 5 record the playback state or
 * metadata and then call updatePlaybackState. Case 4 starts or stops the progress ticks driven by
 * mainHandler. The owner cast must match the caseId, or the cast fails.
 */
package com.dalravik.app.audio.viewmodel

import androidx.lifecycle.Observer
import com.dalravik.app.audio.client.AudioClientDefaults
import com.dalravik.app.audio.model.AudioChapterNeedAction
import com.dalravik.app.audio.model.PlaybackState
import group.deny.snsauth.AuthCallback
import group.deny.snsauth.AuthCancel
import group.deny.snsauth.AuthFailure
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthSuccess
import java.util.Objects

class AudioViewModelObserver(
    val owner: Any,
    val caseId: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val status = value as Boolean
                val ownerVm = owner as BookAudioViewModel
                ownerVm.chapterInfo.postValue(status)
            }

            1 -> {
                val status = value as Boolean
                val ownerVm = owner as BookAudioViewModel
                ownerVm.bookLiveData.postValue(status)
            }

            2 -> {
                val action = value as AudioChapterNeedAction
                val ownerVm = owner as BookAudioViewModel
                Objects.toString(action)
                ownerVm.errorLiveData.postValue(action)
            }

            3 -> {
                val state = value as android.support.v4.media.session.PlaybackStateCompat
                val ownerVm = owner as BookAudioViewModel
                ownerVm.playbackState = state
                val stateCode = state.state
                val metadata =
                    ownerVm.serviceConnection.metadata.value ?: AudioClientDefaults.EMPTY_METADATA
                // Falls back to EMPTY_METADATA when the connection has not published metadata yet,
                // so the update always receives metadata.
                ownerVm.updatePlaybackState(ownerVm.playbackState, metadata)
            }

            4 -> {
                val state = value as PlaybackState
                val ownerVm = owner as BookAudioViewModel
                // Every state other than STATE_NONE and STATE_PAUSED counts as active.
                if (state != PlaybackState.STATE_NONE && state != PlaybackState.STATE_PAUSED) {
                    ownerVm.isActive = true
                    val handler = ownerVm.mainHandler
                    // Dropping every pending callback first, with a null token, leaves only one
                    // scheduled subscribeCallback, so repeated state changes do not start parallel
                    // ticks.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(ownerVm.subscribeCallback, 100)
                } else {
                    ownerVm.isActive = false
                }
            }

            5 -> {
                val metadata = value as android.support.v4.media.MediaMetadataCompat
                val ownerVm = owner as BookAudioViewModel
                // Metadata without a media ID does not touch currentMetadata, but it is still
                // passed to updatePlaybackState below.
                if (!(metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID).isNullOrEmpty())) {
                    val current = ownerVm.currentMetadata
                    if (current == null) {
                        ownerVm.currentMetadata = metadata
                        val mediaId = metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                        if (mediaId != null) {
                            Integer.parseInt(mediaId)
                        }
                    } else {
                        // The stored metadata is replaced only when the ID changes. A stored "12"
                        // with a new "12" keeps the old object, while a new "13" replaces it.
                        if (current.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID) !=
                            metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                        ) {
                            ownerVm.currentMetadata = metadata
                        }
                        val mediaId = metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                        if (mediaId != null) {
                            Integer.parseInt(mediaId)
                        }
                    }
                }
                ownerVm.updatePlaybackState(ownerVm.playbackState, metadata)
            }

            else -> {
                val payload = value as AuthCallback?
                val manager = owner as AuthManager
                // A null result is ignored. Each outcome type calls its own optional callback with
                // the platform and detail.
                if (payload != null) {
                    when (payload) {
                        is AuthFailure -> {
                            manager.errorCallback?.invoke(payload.platform, payload.detail)
                        }

                        is AuthSuccess -> {
                            manager.successCallback?.invoke(payload.platform, payload.detail)
                        }

                        is AuthCancel -> {
                            manager.cancelCallback?.invoke(payload.platform, payload.detail)
                        }
                    }
                    // Resetting the result to null consumes it, so the same outcome is not
                    // dispatched again.
                    manager.authFragment.authViewModel.authResult.postValue(null)
                }
            }
        }
    }
}

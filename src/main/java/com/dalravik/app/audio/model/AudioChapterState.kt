/*
 * Sealed, serializable root type for audio chapter states such as AudioChapterReady.
 */
package com.dalravik.app.audio.model

import java.io.Serializable

sealed class AudioChapterState : Serializable

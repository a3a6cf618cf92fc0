package com.dalravik.app.audio.client

import android.content.ComponentName
import android.content.Context
import android.os.Bundle

/** Keeps one AudioClient: the existing one, or a new one bound to the given service. */
object AudioClientPool {
    @Synchronized
    fun getAudioClient(context: Context, serviceComponent: ComponentName, extras: Bundle): AudioClient =
        AudioClient.instance ?: AudioClient(context, serviceComponent, extras).also { AudioClient.instance = it }
}

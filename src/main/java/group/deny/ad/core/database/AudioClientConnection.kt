package group.deny.ad.core.database

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import com.dalravik.app.audio.client.AudioClient
import com.dalravik.app.audio.client.AudioClientCallback

/**
 * The audio client's browser connection: once the player service is connected, a media controller
 * on its session feeds the client's state through AudioClientCallback.
 */
class AudioClientConnection(private val client: AudioClient, private val context: Context) :
    MediaBrowserCompat.ConnectionCallback() {
    private val clientCallback by lazy { AudioClientCallback(client) }

    override fun onConnected() {
        val controller = MediaControllerCompat(context, client.mediaSession.sessionToken)
        controller.registerCallback(clientCallback.callback)
        client.mediaController = controller
        client.ready.postValue(true)
    }

    override fun onConnectionSuspended() {
        client.ready.postValue(false)
    }

    override fun onConnectionFailed() {
        client.ready.postValue(false)
    }
}

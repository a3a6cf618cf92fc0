package testsupport

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaSession

/**
 * Robolectric's session manager gives controllers a session binder that drops every command and
 * tells them nothing; on a device the system carries both ways. This shadow hands a controller's
 * transport controls to [session], the player service's own session in the same process, and
 * [SessionMetadata] hands that session's metadata to [controllers].
 */
@Implements(MediaController.TransportControls::class)
class SessionTransport {
    companion object {
        @JvmStatic
        var session: MediaSession? = null

        @JvmStatic
        var controllers: List<MediaController> = emptyList()
    }

    private fun dispatch(name: String, vararg args: Any?) {
        val target = session ?: return
        val method = MediaSession::class.java.declaredMethods.first { it.name == "dispatch$name" && it.parameterCount == args.size + 1 }
        method.isAccessible = true
        method.invoke(target, MediaSessionManager.RemoteUserInfo("testsupport", 0, 0), *args)
    }

    @Implementation fun play() = dispatch("Play")
    @Implementation fun pause() = dispatch("Pause")
    @Implementation fun stop() = dispatch("Stop")
    @Implementation fun playFromMediaId(mediaId: String, extras: android.os.Bundle?) = dispatch("PlayFromMediaId", mediaId, extras)
}

@Implements(MediaSession::class)
class SessionMetadata : ShadowMediaSession() {
    @Implementation
    fun setMetadata(metadata: MediaMetadata?) {
        SessionTransport.controllers.forEach {
            shadowOf(it).setMetadata(metadata)
            shadowOf(it).executeOnMetadataChanged(metadata)
        }
    }
}

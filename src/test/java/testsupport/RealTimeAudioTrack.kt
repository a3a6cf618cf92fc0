package testsupport

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * A device's audio output: Robolectric's AudioTrack counts every written frame as played at once,
 * so a player would reach the end of a chapter as soon as it is loaded. Here the playback head
 * moves at the track's sample rate while the track plays, never past what was written.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var playedNanos = 0L
    private var last = 0L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = System.nanoTime()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING && last > 0) playedNanos += now - last
        last = now
        val written = super.getPlaybackHeadPosition()
        val head = playedNanos * track.sampleRate / 1_000_000_000L
        if (head <= written) return head.toInt()
        playedNanos = written * 1_000_000_000L / track.sampleRate
        return written
    }
}

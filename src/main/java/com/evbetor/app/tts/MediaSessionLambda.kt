/*
 * Creates a media session bound to the service, with "readAloud" as its tag.
 */
package com.evbetor.app.tts

import android.support.v4.media.session.MediaSessionCompat

class MediaSessionLambda(
    private val service: BaseReadAloudService
) : () -> MediaSessionCompat {

    override fun invoke(): MediaSessionCompat {
        return MediaSessionCompat(service, "readAloud")
    }
}

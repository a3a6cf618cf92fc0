/*
 * Converts the network support answer to the domain BookAudioSupport, carrying over only the
 * supported field.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.BookAudioSupportModel
import com.elritix.domain.audio.model.BookAudioSupport

object BookAudioSupportMapper : (BookAudioSupportModel) -> BookAudioSupport {
    override fun invoke(response: BookAudioSupportModel): BookAudioSupport {
        return BookAudioSupport(response.supported)
    }
}

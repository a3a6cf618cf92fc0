package crypto

import java.util.Base64

/**
 * Chapter text travels as Base64 of its UTF-8 bytes, the form the replacement server
 * (stubs/server, Api.encodeChapter) sends. The app names this step "decrypt"; the scheme of the
 * app's own server is not known, so this is a plain encoding, not a cipher. The book and chapter
 * ids are kept in the signature for the callers.
 */
object ChapterCipher {
    @JvmStatic
    fun decrypt(@Suppress("UNUSED_PARAMETER") bookId: Int, @Suppress("UNUSED_PARAMETER") chapterId: Int, content: String): ByteArray =
        Base64.getMimeDecoder().decode(content.trim())

    /** The decoded text as the reader lays it out: one paragraph a line, "\n" line ends. */
    @JvmStatic
    fun transform(text: String): String = text.replace("\r\n", "\n").replace('\r', '\n')
}

package crypto

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Chapter text travels encrypted: Base64 of AES/CBC/PKCS5Padding, with the key and the IV taken
 * from SHA-256 of "bookId:chapterId" (bytes 0-15 the key, 16-31 the IV). Text that is not in
 * that form (a plain free chapter) is returned as it is.
 */
object ChapterCipher {
    private fun cipher(mode: Int, bookId: Int, chapterId: Int): Cipher {
        val digest = MessageDigest.getInstance("SHA-256").digest("$bookId:$chapterId".toByteArray(Charsets.UTF_8))
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(digest.copyOfRange(0, 16), "AES"), IvParameterSpec(digest.copyOfRange(16, 32)))
        }
    }

    @JvmStatic
    fun decrypt(bookId: Int, chapterId: Int, content: String): ByteArray {
        return try {
            cipher(Cipher.DECRYPT_MODE, bookId, chapterId).doFinal(Base64.getDecoder().decode(content.trim()))
        } catch (e: Exception) {
            content.toByteArray(Charsets.UTF_8)
        }
    }

    @JvmStatic
    fun encrypt(bookId: Int, chapterId: Int, text: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, bookId, chapterId).doFinal(text.toByteArray(Charsets.UTF_8)))

    /** The decrypted text as the reader lays it out: one paragraph a line, "\n" line ends. */
    @JvmStatic
    fun transform(text: String): String = text.replace("\r\n", "\n").replace('\r', '\n')
}

package com.lornenex.core.utility

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Scrambles values the app stores itself and reads them back: AES-GCM with a key derived from the
 * configured key parts, written as [PREFIX] + Base64(iv + ciphertext).
 */
object Scrambler {
    private const val PREFIX = "scr1:"
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128

    @Volatile
    private var key: SecretKeySpec? = null

    fun configure(keyParts: List<String>) {
        val digest = MessageDigest.getInstance("SHA-256")
        keyParts.forEach { digest.update(it.toByteArray(Charsets.UTF_8)) }
        key = SecretKeySpec(digest.digest(), "AES")
    }

    fun isScrambled(value: String): Boolean = value.startsWith(PREFIX) &&
            try { decode(value).size > IV_SIZE } catch (e: IllegalArgumentException) { false }

    fun scramble(value: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val data = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(value.toByteArray(Charsets.UTF_8))
        return PREFIX + Base64.encodeToString(iv + data, Base64.NO_WRAP)
    }

    /**
     * Throws for a value not in this format or scrambled with other key parts.
     */
    fun unscramble(value: String): String {
        require(value.startsWith(PREFIX)) { "not a scrambled value" }
        val data = decode(value)
        val plain = cipher(Cipher.DECRYPT_MODE, data.copyOf(IV_SIZE)).doFinal(data, IV_SIZE, data.size - IV_SIZE)
        return String(plain, Charsets.UTF_8)
    }

    private fun decode(value: String) = Base64.decode(value.substring(PREFIX.length), Base64.NO_WRAP)

    private fun cipher(mode: Int, iv: ByteArray) = Cipher.getInstance("AES/GCM/NoPadding").apply {
        init(mode, checkNotNull(key) { "Scrambler is not configured" }, GCMParameterSpec(TAG_BITS, iv))
    }
}

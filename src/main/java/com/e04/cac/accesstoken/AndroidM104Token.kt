/*
 * Implements Platform on Android by pairing TokenHolder's per-environment values with AES-GCM
 * encryption. getAccessToken turns a TokenObject into JSON and encrypts it with the environment's
 * Base64 key. decode undoes getAccessToken or encrypt, but only when given the same environment
 * id. Each encryption uses a fresh random 12-byte nonce placed before the ciphertext and tag, so
 * equal inputs give different outputs.
 */
package com.e04.cac.accesstoken

import android.util.Base64
import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AndroidM104Token : Platform, TokenHolder() {
    override fun getVersion(): String {
        return this.configurationVersion
    }

    override fun getHeader(environment: Int): String {
        return this.getConfigurationHeader(environment)
    }

    override fun getAccessToken(environment: Int, tokenObject: TokenObject): String {
        // decode on the result gives back this JSON text, not a TokenObject.
        val json = Json.encodeToString(tokenObject)
        return aesGcmEncryptToBase64(this.getConfigurationToken(environment), json)
    }

    override fun getEnv(url: String): Int {
        return convertUrlToEnvironmentId(url)
    }

    override fun decode(environment: Int, input: String): String {
        return aesGcmDecryptFromBase64(this.getConfigurationToken(environment), input)
    }

    fun encrypt(environment: Int, input: String): String {
        return aesGcmEncryptToBase64(this.getConfigurationToken(environment), input)
    }

    // Output layout: 12-byte nonce followed by the GCM ciphertext and tag, Base64 encoded
    private fun aesGcmEncryptToBase64(key: String, plaintext: String): String {
        // A new nonce per call matters because reusing a nonce under one GCM key breaks both
        // secrecy and tag checking.
        val nonce: ByteArray = generateRandomNonce()
        val secretKey: SecretKeySpec = SecretKeySpec(base64Decoding(key), "AES")
        // 128 is the tag length in bits, so the ciphertext is 16 bytes longer than the UTF-8
        // plaintext.
        val spec: GCMParameterSpec = GCMParameterSpec(128, nonce)
        val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec)
        val ciphertext: ByteArray = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))
        // For a 20-byte plaintext this buffer is 12 + 20 + 16 = 48 bytes before Base64 encoding.
        var base64NonceAndCiphertext: ByteArray = ByteArray(nonce.size + ciphertext.size)
        System.arraycopy(nonce, 0, base64NonceAndCiphertext, 0, nonce.size)
        System.arraycopy(ciphertext, 0, base64NonceAndCiphertext, nonce.size, ciphertext.size)
        return base64Encoding(base64NonceAndCiphertext)
    }

    private fun aesGcmDecryptFromBase64(key: String, encryptedText: String): String {
        val base64NonceAndCiphertext: ByteArray = base64Decoding(encryptedText)
        // The 12 must match generateRandomNonce; input that decodes to fewer than 12 bytes makes
        // the next size negative and throws.
        val nonce: ByteArray = ByteArray(12)
        val ciphertext: ByteArray = ByteArray(base64NonceAndCiphertext.size - nonce.size)
        System.arraycopy(base64NonceAndCiphertext, 0, nonce, 0, nonce.size)
        System.arraycopy(base64NonceAndCiphertext, nonce.size, ciphertext, 0, ciphertext.size)

        val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val secretKey: SecretKeySpec = SecretKeySpec(base64Decoding(key), "AES")
        val spec: GCMParameterSpec = GCMParameterSpec(128, nonce)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
        // doFinal checks the tag, so a wrong key, wrong environment or altered text throws instead
        // of returning bytes.
        val decryptedBytes: ByteArray = cipher.doFinal(ciphertext)

        return String(decryptedBytes, Charsets.UTF_8)
    }

    private fun concatenateByteArrays(firstArray: ByteArray, secondArray: ByteArray): ByteArray {
        return ByteBuffer.allocate(firstArray.size + secondArray.size)
            .put(firstArray)
            .put(secondArray)
            .array()
    }

    private fun generateRandomNonce(): ByteArray {
        val random = SecureRandom()
        val byteArray = ByteArray(12)
        random.nextBytes(byteArray)
        return byteArray
    }

    private fun base64Encoding(byteArray: ByteArray): String {
        // NO_WRAP keeps the output on one line with no inserted newlines.
        return Base64.encode(byteArray, Base64.NO_WRAP).toString(Charsets.UTF_8)
    }

    private fun base64Decoding(input: String): ByteArray {
        return Base64.decode(input, Base64.NO_WRAP)
    }
}

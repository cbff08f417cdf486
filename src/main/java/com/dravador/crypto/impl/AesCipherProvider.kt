/*
 * AES/GCM ciphers keyed by a secret key kept in the device key store under keyName; the key is
 * created there on first use and never leaves the store.
 */
package com.dravador.crypto.impl

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.dravador.crypto.CipherProvider
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Named

class AesCipherProvider @Inject constructor(
    @Named("keyName") private val keyName: String,
    @Named("keyStoreName") private val keyStoreName: String,
    private val keyStore: KeyStore,
) : CipherProvider {

    /**
     * Resolved on the first cipher request. The safe cast turns a missing entry, or one that is
     * not a secret-key entry, into null, and in both cases createKey runs. Kotlin's default lazy
     * is synchronized, so concurrent first calls share one result.
     */
    private val secretKey: SecretKey by lazy {
        (keyStore.getEntry(keyName, null) as? KeyStore.SecretKeyEntry)?.secretKey ?: createKey()
    }

    /**
     * The generator comes from the provider named keyStoreName and stores the key under the alias
     * keyName, which the lookup in secretKey reads on later instances.
     */
    private fun createKey(): SecretKey =
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreName).apply {
            // GCM with no padding must match TRANSFORMATION, or Cipher.init rejects the key. Both
            // purposes are granted so one key serves both methods.
            init(
                KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
        }.generateKey()

    /**
     * No IV is passed, so the cipher makes a fresh one on init. Callers read it from cipher.iv and
     * must keep it for decryptCipher.
     */
    override fun encryptCipher(): Cipher =
        Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, secretKey) }

    /**
     * The IV must be the one the encrypting cipher used. The tag is checked in doFinal, which
     * throws AEADBadTagException on a wrong IV or altered data.
     */
    override fun decryptCipher(iv: ByteArray): Cipher =
        Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(TAG_BITS, iv)) }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        /**
         * 128 bits, so each cipher text carries a 16-byte tag at its end.
         */
        const val TAG_BITS = 128
    }
}

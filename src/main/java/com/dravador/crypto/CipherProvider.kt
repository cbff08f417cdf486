/*
 * Hands out ciphers initialised with the app's secret key: one for encrypting (which picks a new
 * IV) and one for decrypting data sealed with a given IV.
 */
package com.dravador.crypto

import javax.crypto.Cipher

interface CipherProvider {
    fun encryptCipher(): Cipher

    fun decryptCipher(iv: ByteArray): Cipher
}

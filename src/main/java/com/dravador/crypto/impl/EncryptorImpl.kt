/*
 * Seals data with the ciphers of a CipherProvider. The output is the IV length (one byte), the IV,
 * then the cipher text; decrypt reads them back in that order.
 */
package com.dravador.crypto.impl

import com.dravador.crypto.CipherProvider
import com.dravador.crypto.Encryptor
import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

class EncryptorImpl @Inject constructor(
    private val cipherProvider: CipherProvider,
) : Encryptor {

    override fun encrypt(data: ByteArray, output: OutputStream) {
        val cipher = cipherProvider.encryptCipher()
        val sealed = cipher.doFinal(data)
        output.write(cipher.iv.size)
        output.write(cipher.iv)
        output.write(sealed)
        output.flush()
    }

    override fun decrypt(input: InputStream): ByteArray {
        val stream = DataInputStream(input)
        val iv = ByteArray(stream.readUnsignedByte())
        stream.readFully(iv)
        return cipherProvider.decryptCipher(iv).doFinal(stream.readBytes())
    }
}

/*
 * Stores data as it is. CryptoModule falls back to it where the device has no usable key store,
 * so the data can still be kept.
 */
package com.dravador.crypto.impl

import com.dravador.crypto.Encryptor
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject

class NoopEncryptor @Inject constructor() : Encryptor {

    override fun encrypt(data: ByteArray, output: OutputStream) {
        output.write(data)
        output.flush()
    }

    override fun decrypt(input: InputStream): ByteArray = input.readBytes()
}

/*
 * Encrypts data at rest, such as the stored user session: encrypt writes the sealed form of data to
 * output; decrypt reads everything left in input and returns the plain bytes.
 */
package com.dravador.crypto

import java.io.InputStream
import java.io.OutputStream

interface Encryptor {
    fun encrypt(data: ByteArray, output: OutputStream)

    fun decrypt(input: InputStream): ByteArray
}

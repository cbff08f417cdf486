/*
 * Checks once, at app start, that the app's encryptor works on this device: a probe encrypted
 * and decrypted again must come back unchanged. A device where it does not is logged, so that
 * stored secrets that cannot be read back are explained.
 */
package com.dravador.application.initializers

import com.dravador.crypto.Encryptor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import timber.log.Timber

class CryptoChecker(encryptor: Encryptor) : Initializer {

    /** Whether the probe came back unchanged. */
    private val isWorking: Boolean = try {
        val output = ByteArrayOutputStream()
        encryptor.encrypt(PROBE, output)
        encryptor.decrypt(ByteArrayInputStream(output.toByteArray())).contentEquals(PROBE)
    } catch (e: Exception) {
        Timber.e(e, "Encryption does not work on this device")
        false
    }

    init {
        if (!isWorking) {
            Timber.e("Encrypted data does not read back on this device")
        }
    }

    private companion object {
        val PROBE = "crypto-check".toByteArray()
    }
}

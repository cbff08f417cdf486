/*
 * Stand-in for the capture SDK's JPEG processor (the SDK is not served): writes the MiBi data into
 * a JPEG as a comment segment right after its start marker, saves a JPEG when allowed, and gives
 * the rotation that turns a camera frame upright.
 */
package com.lanlazo.imaging

import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.charset.StandardCharsets

class JPEGProcessor {

    /** The JPEG with a COM segment holding the data; bytes that are not a JPEG come back as they are. */
    fun addMibiData(jpeg: ByteArray, mibiData: String): ByteArray {
        if (jpeg.size < 2 || jpeg[0] != 0xFF.toByte() || jpeg[1] != 0xD8.toByte()) return jpeg
        val comment = mibiData.toByteArray(StandardCharsets.UTF_8).let { it.copyOf(minOf(it.size, 0xFFFF - 2)) }
        val length = comment.size + 2
        return ByteArrayOutputStream(jpeg.size + length + 2).apply {
            write(jpeg, 0, 2)
            write(0xFF)
            write(0xFE)
            write(length shr 8)
            write(length and 0xFF)
            write(comment)
            write(jpeg, 2, jpeg.size - 2)
        }.toByteArray()
    }

    /** Saves the JPEG to the temporary directory when allowed; returns the file, or null. */
    fun saveJpegIfAllowed(jpeg: ByteArray, allowed: Boolean): File? {
        if (!allowed) return null
        return File(System.getProperty("java.io.tmpdir"), "capture_${System.currentTimeMillis()}.jpg").apply { writeBytes(jpeg) }
    }

    companion object {
        /** Degrees to turn a frame upright: a quarter turn in portrait (the other way for the front camera), plus a half turn when the sensor is mounted upside down. */
        @JvmStatic
        fun getRotationAngle(flipImage180Degrees: Boolean, isPortrait: Boolean, isFrontCamera: Boolean): Int {
            val base = if (!isPortrait) 0 else if (isFrontCamera) 270 else 90
            return (base + if (flipImage180Degrees) 180 else 0) % 360
        }
    }
}

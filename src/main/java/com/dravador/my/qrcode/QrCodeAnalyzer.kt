/*
 * Reads closet QR codes from the scanner's camera frames: the brightness of each frame (its first
 * plane) is searched for a QR code with zxing, and the text of a code found is handed on.
 */
package com.dravador.my.qrcode

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

class QrCodeAnalyzer(private val onCode: (String) -> Unit) : ImageAnalysis.Analyzer {

    private val reader = QRCodeReader()

    override fun analyze(image: ImageProxy) {
        image.use {
            val plane = it.planes[0]
            val luminance = ByteArray(plane.buffer.remaining()).also { bytes -> plane.buffer.get(bytes) }
            decode(luminance, plane.rowStride, it.width, it.height)?.let(onCode)
        }
    }

    /** The text of the QR code in a frame of one brightness byte a pixel, rows rowStride apart; null without one. */
    fun decode(luminance: ByteArray, rowStride: Int, width: Int, height: Int): String? =
        try {
            val source = PlanarYUVLuminanceSource(luminance, rowStride, height, 0, 0, width, height, false)
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
}

/*
 * Writes the first plane's bytes to the file unchanged. A write failure closes the stream,
 * attaches any close error as suppressed, and is logged before returning. The Image is closed
 * before either path continues.
 */
package com.dravador.ui.fragments.camera.photo.saver

import android.media.Image
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DefaultImageSaver(override val image: Image, override val imageFile: File) : ImageSaver {
    override fun run() {
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        val output: FileOutputStream = try {
            FileOutputStream(imageFile).apply {
                try {
                    write(bytes)
                } catch (e: IOException) {
                    try {
                        close()
                    } catch (c: IOException) {
                        e.addSuppressed(c)
                    }
                    throw e
                }
            }
        } catch (e: IOException) {
            Timber.e(e, e.toString())
            return
        } finally {
            image.close()
        }
        // The stream is closed here only after a successful write; a close error is just logged.
        try {
            output.close()
        } catch (e: IOException) {
            Timber.e(e)
        }
    }
}

/*
 * A Runnable job pairing a captured Image with its output file.
 */
package com.dravador.ui.fragments.camera.photo.saver

import android.media.Image
import java.io.File

interface ImageSaver : Runnable {
    val image: Image
    val imageFile: File
}

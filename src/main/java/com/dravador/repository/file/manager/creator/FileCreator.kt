/*
 * Defines how a Uri is obtained for a new media file, and gives all implementations one shared way
 * to name files.
 */
package com.dravador.repository.file.manager.creator

import android.net.Uri
import com.dravador.repository.file.FileMetaInfo
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

interface FileCreator {
    fun new_(info: FileMetaInfo): Uri

    companion object {
        /**
         * One counter for the whole process, so names made in the same second still differ. It
         * starts at 0, so the first name ends in _1.
         */
        private val TAG = AtomicInteger(0)
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MMdd HH_mm_ss", Locale.US)

        /**
         * A customFileName gets only the type's extension added. Otherwise the name is built from
         * the formatted time plus the counter, and each call uses up one number.
         */
        internal fun FileMetaInfo.fileName(now: ZonedDateTime = ZonedDateTime.now()): String {
            val extension = this.type.extension
            val filename = if (customFileName != null) {
                "$customFileName.$extension"
            } else {
                "Posh_${DATE_FORMAT.format(now)}_${TAG.incrementAndGet()}.$extension"
            }
            return filename
        }
    }
}

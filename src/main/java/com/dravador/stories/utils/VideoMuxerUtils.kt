/*
 * Rewrites a story video into a new MP4 without re-encoding: the video track is copied sample by
 * sample, and the audio track only when useAudio is set (a muted story is posted without it).
 */
package com.dravador.stories.utils

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer

private const val SAMPLE_BUFFER_SIZE = 1024 * 1024

fun genVideoUsingMuxer(source: File, destination: File, useAudio: Boolean): File {
    val extractor = MediaExtractor()
    val muxer = try {
        extractor.setDataSource(source.path)
        MediaMuxer(destination.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    } catch (e: Throwable) {
        extractor.release()
        throw e
    }
    try {
        // Source track index to muxer track index, for the tracks that are kept.
        val trackMap = HashMap<Int, Int>()
        for (index in 0 until extractor.trackCount) {
            val format = extractor.getTrackFormat(index)
            val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
            val keep = mime.startsWith("video/") || (useAudio && mime.startsWith("audio/"))
            if (keep) {
                extractor.selectTrack(index)
                trackMap[index] = muxer.addTrack(format)
            }
        }

        // Keeps the recorded orientation, which the container stores apart from the tracks.
        MediaMetadataRetriever().run {
            try {
                setDataSource(source.path)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toIntOrNull()
                    ?.let { muxer.setOrientationHint(it) }
            } finally {
                release()
            }
        }

        muxer.start()
        val buffer = ByteBuffer.allocate(SAMPLE_BUFFER_SIZE)
        val info = MediaCodec.BufferInfo()
        while (true) {
            val size = extractor.readSampleData(buffer, 0)
            if (size < 0) break
            val muxerTrack = trackMap[extractor.sampleTrackIndex]
            if (muxerTrack != null) {
                info.offset = 0
                info.size = size
                info.presentationTimeUs = extractor.sampleTime
                info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) {
                    MediaCodec.BUFFER_FLAG_KEY_FRAME
                } else {
                    0
                }
                muxer.writeSampleData(muxerTrack, buffer, info)
            }
            extractor.advance()
        }
        muxer.stop()
    } finally {
        muxer.release()
        extractor.release()
    }
    return destination
}

/*
 * Capturing listing media: the camera reopens in the mode the listing's media allow (cover shot
 * first, then photos and a video up to the caps, a video only once the photos are full, photos only
 * without video listings), and videos pass to the picker's datum with where they came from.
 */
package com.dravador.listing.editor.v2.ui.media

import android.net.Uri
import android.util.Size
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CaptureModeRulesTest {
    /**
     * Makes count local images, indexed from zero, each using one file URI for all three of its
     * URIs.
     */
    private fun images(count: Int) = List(count) {
        val uri = Uri.parse("file:///images/$it.jpg")
        MediaState.Image.Local(uri, uri, uri)
    }

    private val localVideo = MediaState.Video.Local(
        Uri.parse("file:///videos/local.mp4"), Duration.ofSeconds(9), Uri.parse("file:///videos/local.jpg")
    )

    @Test
    fun cameraModeFollowsTheMediaAlreadyAdded() {
        // With no media yet, the first shot is a cover shot; the expected 17, 16 and 1 fit a total
        // of 17 with one slot kept for a video.
        val first = getCaptureMode(emptyList(), emptyList(), 17, true, true, "L1")
        assertEquals(
            CaptureMode.CoverShot(true, 17, 16, 1, ListingEditor.MAX_VIDEO_DURATION, listingId = "L1"),
            first
        )

        // Three photos plus a video that is still uploading leave 13 photo slots (17 - 1 - 3), and
        // the mode records that the upload is in progress.
        val uploading = getCaptureMode(images(3), listOf(MediaState.Video.Uploading.Listing("v1")), 17, true, false, null)
        assertEquals(CaptureMode.Both(13, 1, 13, ListingEditor.MAX_VIDEO_DURATION, videoUploading = true), uploading)

        // Once 16 photos fill every photo slot, only the one video slot remains, so the camera
        // opens in video mode.
        val photosFull = getCaptureMode(images(16), emptyList(), 17, true, false, null)
        assertEquals(CaptureMode.Video(1, 1, ListingEditor.MAX_VIDEO_DURATION, videoUploading = false), photosFull)

        // Without video listings the whole cap of 16 goes to photos, giving 16 - 2 = 14.
        val noVideoListings = getCaptureMode(images(2), emptyList(), 16, false, false, null)
        assertEquals(CaptureMode.Image(Size(1024, 1024), 14, 14), noVideoListings)

        // Even the cover shot offers no video when video listings are off.
        val noVideoCoverShot = getCaptureMode(emptyList(), emptyList(), 16, false, false, null)
        assertEquals(0, (noVideoCoverShot as CaptureMode.CoverShot).maxAllowedVideos)
    }

    @Test
    fun videosCarryTheirOriginAndLocalEdits() {
        // The datum's gallery flag is the opposite of fromCamera, and a local video turns back
        // into an equal media state.
        assertFalse(localVideo.toVideoDatum(fromCamera = true).isGallery)
        assertTrue(localVideo.toVideoDatum(fromCamera = false).isGallery)
        assertEquals(localVideo, localVideo.toVideoDatum(fromCamera = false).toVideoMediaState())

        val remote = MediaState.Video.Remote(
            "v2", Uri.parse("https://cdn/v2.mp4"), Duration.ofSeconds(12), Uri.parse("https://cdn/v2.jpg")
        )
        assertEquals(Uri.parse("https://cdn/v2.mp4"), remote.toVideoDatum(false).videoUri)
        // A remote video passes on its own URI, but once a local edit is attached, the datum
        // carries the local file instead.
        assertEquals(localVideo.videoUri, remote.copy(local = localVideo).toVideoDatum(false).videoUri)
    }
}

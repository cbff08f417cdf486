/*
 * The media jobs of the listing editor: capturing or picking listing media (job 28), editing a
 * picked photo (job 29), a video added to a listing from the gallery (job 30) and a photo added to
 * a draft in the older editor (job 31), run through the
 * app's own screens and view models under PMApplication, with the backend stand-in
 * (stubs/server) as the app's server. This machine has no camera.
 */
package com.dravador.listing.editor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dravador.application.PMApplication
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.listing.details.listingmediagallery.FullScreenFragment
import com.dravador.listing.editor.capture.container.ListingCaptureContainerViewModel
import com.dravador.listing.editor.media.MediaFlow
import com.dravador.listing.editor.media.MediaInteractionHandler
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.capture.MediaCaptureFragment
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.video.edit.ListingVideoEditFragment
import com.dravador.listing.editor.video.models.ListingVideoServerStatus
import com.dravador.stubs.server.StubServer
import com.dravador.ui.MainActivity
import com.dravador.ui.MainActivityStartTest
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.ListingEditorFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.camera.photo.PhotoCaptureFragment
import com.dravador.ui.fragments.imagefilters.ImageFilterType
import com.dravador.utils.FeatureManager
import com.dravador.utils.ImageUtils
import com.dravador.utils.getTrackingCountryCode
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.dravador.listing.editor.capture.container.CaptureMode as ListingCaptureMode
import com.dravador.listing.editor.v2.ui.preview.VideoPreviewFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class MediaJobsTest {

    private val app: PMApplication get() = PMApplication.getApplicationObject()

    /** Runs posted main-thread work while waiting up to five seconds for a value. */
    private fun <T> await(block: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    private inline fun <reified T : UiEvent> BaseViewModel.awaitEvent(): T = await {
        runBlocking { withTimeoutOrNull(50) { uiEvents.first { it is T } } } as T?
    }

    private fun photo(name: String) = File(app.cacheDir, name).apply {
        writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70))
    }

    // Job 28: the listing camera screen says plainly that the camera cannot start (this machine
    // has none: CameraX starts on its camera2 backend and finds no camera), and photos picked from
    // the gallery instead go on to cropping for the listing.
    @Test
    fun galleryPhotosGoToCropWhenCameraIsMissing() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val args = bundleOf("MODE" to CaptureMode.Image(Size(1280, 1280), 0, 16))
        val intent = PMContainerActivity.newIntent(app, MediaCaptureFragment::class.java, args, null)
        val activity = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        val alert = await { ShadowDialog.getLatestDialog() }
        assertEquals(app.getString(com.dravador.app.R.string.camera_error_message), alert.findViewById<TextView>(android.R.id.message).text.toString())
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MediaCaptureFragment>().single()
        assertTrue(checkNotNull(page.cameraProvider) { "CameraX did not start" }.availableCameraInfos.isEmpty())

        val mode = ListingCaptureMode.Image(ImageUtils.CREATE_LISTING_IMAGE, 16, 16, null)
        val viewModel = ListingCaptureContainerViewModel(app.applicationComponent.permissionState, FeatureManager.getGlobalFeatureManager(), SavedStateHandle(mapOf("MODE" to mode)))
        viewModel.launchGallery(isStorageAccessible = true, permanentlyDenied = false)
        val picker = viewModel.awaitEvent<MediaFlow.CustomPickerFlow>()
        // what the media picker (MediaPickerFragment) hands back
        val picked = arrayListOf(Uri.fromFile(photo("pick1.jpg")), Uri.fromFile(photo("pick2.jpg")))
        viewModel.handleResults(picker.requestCode, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("IMAGE_LIST", picked))
        val crop = viewModel.awaitEvent<MediaFlow.CropMultiImageFlow>()
        assertEquals(picked, crop.mediaInfo.image.list.map { it.image })
    }

    // Job 29: a picked photo that was cropped and then edited in the image editor reaches the
    // listing form's media with its filtered file and filter.
    @Test
    fun editedCoverPhotoIsPassedBackWithItsFilter() {
        val mode = ListingCaptureMode.CoverShot(false, 16, 0, Duration.ofSeconds(15), 16, null)
        val viewModel = ListingCaptureContainerViewModel(app.applicationComponent.permissionState, FeatureManager.getGlobalFeatureManager(), SavedStateHandle(mapOf("MODE" to mode)))
        val cropped = Uri.fromFile(photo("cropped.jpg"))
        val crop = Intent().putParcelableArrayListExtra("IMAGE_LIST", arrayListOf(ImagePickerInfo(cropped, cropped)))
        viewModel.handleResults(MediaInteractionHandler.CROP_MULTI_FLOW, Activity.RESULT_OK, crop)
        val filters = viewModel.awaitEvent<MediaFlow.FiltersFlow>()

        // what the image editor (ImageEditorContainerFragment) hands back
        val filtered = Uri.fromFile(photo("filtered.jpg"))
        val edit = Intent().putExtras(bundleOf("FILTER_TYPE" to ImageFilterType.values().last(), "ORIGINAL_CROPPED_URI" to cropped, "FILTERED_URI" to filtered))
        viewModel.handleResults(filters.requestCode, Activity.RESULT_OK, edit)
        val cover = viewModel.awaitEvent<MediaFlow.FinishFlow>().mediaInfo.image.list.single()
        assertEquals(filtered, cover.croppedAndFilteredImage)
        assertEquals(ImageFilterType.values().last(), cover.filterType)
    }

    /** Signs in as a seed user through the app's user repository and keeps the session, as the login screen does. */
    private fun signIn(handle: String, password: String) {
        val user = runBlocking { app.applicationComponent.userRepository.loginAndGetUserInfo(handle, password, null, emptyMap(), app.getTrackingCountryCode(), null) }
        app.applicationComponent.session.saveSession(user)
        await { app.applicationComponent.session.userId }
        // the upload client asks the system for a validated internet network, as a device online has
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val network = connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    // Job 31, a draft resumed in the older editor: a photo taken from its grid's next slot goes up
    // through the older uploader, and the server keeps it under the image id the editor records.
    @Test
    fun photoAddedToDraftInOlderEditorIsUploaded() {
        signIn("ben_threads", "ben-secret")
        val intent = PMContainerActivity.newIntent(app, ListingEditorFragment::class.java, bundleOf("ID" to "l6"), null)
        val activity = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        val editor = await { activity.supportFragmentManager.fragments.filterIsInstance<ListingEditorFragment>().firstOrNull() }
        val grid = editor.requireView().findViewById<RecyclerView>(com.dravador.app.R.id.listingImagesRecyclerView)
        await { grid.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val camera = await { activity.supportFragmentManager.fragments.filterIsInstance<PhotoCaptureFragment>().firstOrNull() }
        val taken = Uri.fromFile(photo("draft.jpg"))
        camera.passBackResultsV2(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("IMAGE_LIST", arrayListOf(ImagePickerInfo(taken, taken))))
        val imageId = await { editor.imageInfoList.singleOrNull()?.imageId }
        assertArrayEquals(File(taken.path!!).readBytes(), URL("${server.baseUrl()}/media/$imageId").readBytes())
    }

    // Job 30: on the editor of a listing that has its photos, "Add photos or a video" opens the
    // camera page; its gallery button opens the device's picker, whose clip (12 s long, as the
    // device's decoder reads it) goes on to the video page (its title over the clip), and its Next
    // puts the clip on the form as a video tile with its length. Listed, the clip plays on the listing's page.
    @Test
    @Config(qualifiers = "w411dp-h1400dp", shadows = [ClipDecoder::class])
    fun videoPickedFromTheGalleryShowsOnTheListingFormAndIsUploadedOnListing() {
        MainActivityStartTest.signedInMain(Intent(app, MainActivity::class.java))
        MainActivityStartTest.reportOnline(app)
        // WorkManager runs the upload work at once, in the app's default process
        ShadowApplication.setProcessName(app.packageName)
        val configuration = Configuration.Builder().setExecutor { it.run() }.setDefaultProcessName(app.packageName)
            .setWorkerFactory(app.applicationComponent.customWorkerFactory).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        val relist = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dravador://action/relist?id=l7"), app, MainActivity::class.java)).setup().get()
        val started = await { shadowOf(relist).nextStartedActivity?.takeIf { it.component?.className == PMContainerActivity::class.java.name } }
        val editor = Robolectric.buildActivity(PMContainerActivity::class.java, started).setup().get()
        MainActivityStartTest.tapText(editor.window.decorView, "Add photos or a video")
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(android.R.id.button1).performClick()
        editor.findViewById<View>(com.dravador.app.R.id.gallery).performClick()
        val picker = await { shadowOf(editor).nextStartedActivityForResult }.intent

        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112, 109, 112, 52, 50)) }
        ShadowMediaMetadataRetriever.addMetadata(ClipDecoder.source(clip.readBytes()), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000")
        val picked = FileProvider.getUriForFile(app, "com.dravador.app.fileprovider", clip)
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        val videoPage = await { editor.supportFragmentManager.fragments.filterIsInstance<ListingVideoEditFragment>().firstOrNull()?.view }
        // the page shows its title above the clip, and Next in words
        val title = await { findShownText(videoPage, "Listing video") }
        assertTrue(videoPage.findViewById<View>(com.dravador.app.R.id.video_surface).top >= title.bottom)
        MainActivityStartTest.tapText(videoPage, "Next")
        val length = await { editor.findViewById<RecyclerView>(com.dravador.app.R.id.media_items)?.let { findShownText(it, "0:12") } }
        val tile = (length.parent as View).findViewById<View>(com.dravador.app.R.id.video)
        assertTrue("${tile.width}x${tile.height}", tile.width > 0 && tile.height == tile.width)
        // the tile opens the clip's preview, which hides the app's bar: its own Close goes back to the form
        MainActivityStartTest.tapText(editor.window.decorView, "0:12")
        MainActivityStartTest.tapText(await { editor.supportFragmentManager.fragments.filterIsInstance<VideoPreviewFragment>().firstOrNull()?.view }, "Close")
        await { editor.findViewById<RecyclerView>(com.dravador.app.R.id.media_items)?.let { findShownText(it, "0:12") } }
        // its Replace: the camera page's picker gives a 5 s clip, whose video page's Next puts it on the form instead
        MainActivityStartTest.tapText(editor.window.decorView, "0:12")
        MainActivityStartTest.tapText(await { editor.supportFragmentManager.fragments.filterIsInstance<VideoPreviewFragment>().firstOrNull()?.view }, "Replace")
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(android.R.id.button1).performClick()
        editor.findViewById<View>(com.dravador.app.R.id.gallery).performClick()
        val newClip = File(app.cacheDir, "clip2.mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112, 105, 115, 111, 109)) }
        ShadowMediaMetadataRetriever.addMetadata(ClipDecoder.source(newClip.readBytes()), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        shadowOf(editor).receiveResult(await { shadowOf(editor).nextStartedActivityForResult }.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, "com.dravador.app.fileprovider", newClip)))
        MainActivityStartTest.tapText(await { editor.supportFragmentManager.fragments.filterIsInstance<ListingVideoEditFragment>().firstOrNull()?.view }, "Next")
        await { editor.findViewById<RecyclerView>(com.dravador.app.R.id.media_items)?.let { findShownText(it, "0:05") } }

        // NEXT, then List on the share page, lists the copy; the upload work sends the new clip to the listing's video
        (editor.getVisibleFragment() as PMFragment).toolbar!!.nextActionButton.performClick()
        MainActivityStartTest.tapText(editor.window.decorView, "List")
        await { editor.isFinishing.takeIf { it } }
        val listingId = started.getBundleExtra("FRAGMENT_DATA")!!.getParcelable<ListingEditor.Mode.Skeleton>("KEY_MODE")!!.listing.id
        val video = await {
            runBlocking { app.applicationComponent.listingRepository.getListingDetails(listingId, null) }.data.videos
                ?.singleOrNull()?.takeIf { it.status == ListingVideoServerStatus.READY }
        }
        assertArrayEquals(newClip.readBytes(), URL(video.media!!.videoMediaContent!!.videoUrl360p).readBytes())
        // the listing's page shows the ready clip's play picture, whose tap plays it in the row with its mute control
        val page = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dravador://listing/$listingId"), app, MainActivity::class.java)).setup().get()
        await { page.findViewById<View>(com.dravador.app.R.id.overlay)?.takeIf { it.isShown } }.performClick()
        await { page.findViewById<View>(com.dravador.app.R.id.mute)?.takeIf { it.isShown && it.width > 0 } }
        // a tap on the playing clip itself opens the full-screen gallery, where a tap on the clip shows its Sound control
        tap(page.findViewById(com.dravador.app.R.id.player_view))
        val gallery = MainActivityStartTest.waitFor("no gallery") {
            page.supportFragmentManager.fragments.filterIsInstance<FullScreenFragment>().firstOrNull()?.view?.findViewById<View>(com.dravador.app.R.id.player_view)?.takeIf { it.isShown }
        }
        tap(gallery)
        MainActivityStartTest.waitFor("the gallery shows no Sound") { gallery.findViewById<View>(com.dravador.app.R.id.sound_control)?.takeIf { it.isShown && it.width > 0 } }
    }

    /** A finger's tap (down, then up) at the view's centre. */
    private fun tap(view: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, view.width / 2f, view.height / 2f, 0))
    }

    private fun findShownText(view: View, text: String): TextView? = when {
        !view.isShown || view.width == 0 -> null
        view is TextView -> view.takeIf { it.text?.toString() == text }
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findShownText(view.getChildAt(it), text) }
        else -> null
    }

    /** A device's decoder reads a clip's metadata from its bytes, so the app's copy of a picked clip reads as the clip. */
    @Implements(MediaMetadataRetriever::class)
    class ClipDecoder : ShadowMediaMetadataRetriever() {
        @Implementation
        override fun setDataSource(context: Context, uri: Uri) {
            setDataSource(source(context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }))
        }

        companion object {
            fun source(bytes: ByteArray): DataSource = DataSource.toDataSource("clip:" + bytes.contentHashCode())
        }
    }

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("dravador.env.server", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("dravador.env.server")
        }
    }
}

/*
 * Records a short video through a camera session drawn on a texture view, driven by capture
 * actions from a view model shared with the parent fragment. onViewCreated builds the session with
 * temporary output files and routes its status events: a finished video has its duration read and
 * is handed to the shared view model, and errors are logged and then shown. onResume subscribes to
 * capture actions for the resumed period and checks permissions. With permissions granted it
 * attaches the session to the view lifecycle; otherwise it shows a stub that asks for camera and
 * microphone access. The shared view model's openCamera flow controls whether the session may open
 * the camera.
 */
package com.dravador.listing.editor.capture.items.video

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravador.app.R
import com.dravador.app.databinding.FragmentListingCaptureVideoBinding
import com.dravador.app.databinding.PermissionVideoStubBinding
import com.dravador.core.EventObserver
import com.dravador.core.error.getErrorStringFormat
import com.dravador.core.string.getString
import com.dravador.data_model.models.story.MediaType
import com.dravador.listing.editor.capture.container.CaptureAction
import com.dravador.listing.editor.capture.container.ListingCaptureContainerViewModel
import com.dravador.stories.VideoCreationUnsupportedException
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.camera.session.CameraStatus
import com.dravador.ui.fragments.camera.session.DeviceData
import com.dravador.ui.fragments.camera.video.CameraVideoSession
import com.dravador.ui.fragments.camera.video.VideoTooShortException
import com.dravador.utils.ImageUtils
import com.dravador.utils.coroutines.resumeScope
import com.dravador.utils.permissions.PermissionState
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ListingCaptureVideoFragment : PMFragment() {

    private val binding: FragmentListingCaptureVideoBinding by viewBinding(
        FragmentListingCaptureVideoBinding::bind
    )
    /**
     * Scope for the capture-action collector started in every onResume; each action is handled
     * once only if this scope ends its jobs before the next resume.
     */
    private val resumeScope by resumeScope()
    private lateinit var sharedViewModel: ListingCaptureContainerViewModel

    private lateinit var permissionState: PermissionState

    /**
     * Set in onViewCreated and cleared in onDestroyView; the action handlers use safe calls, so
     * actions that arrive while there is no view do nothing.
     */
    private var videoSession: CameraVideoSession? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the inflated permission stub, so later resumes reuse its views instead of inflating
     * the stub again.
     */
    private var permissionBinding: PermissionVideoStubBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionState = fragmentComponent.permissionState
        showsDialog = false
        // Scoped to the parent fragment, so this fragment and the container see the same capture
        // actions and results.
        sharedViewModel =
            ViewModelProvider(requireParentFragment())[ListingCaptureContainerViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The viewBinding delegate binds to this inflated view later, when binding is first read.
        return inflater.inflate(R.layout.fragment_listing_capture_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tempDir =
            ImageUtils.getDirectory(requireContext(), ImageUtils.IMAGE_ACCESSIBILITY.TEMP)
        // The session needs both files, but only the video is kept; the image file is deleted once
        // a video capture completes.
        val cameraImageFile = File(tempDir, ImageUtils.generateImageName())
        val cameraVideoFile = File(tempDir, ImageUtils.generateVideoName())

        val videoSession = CameraVideoSession(
            deviceData = DeviceData.getInstance(requireActivity()),
            imageFile = cameraImageFile,
            videoFile = cameraVideoFile,
            textureView = binding.textureView,
            mainHandler = mainHandler,
            minDuration = Duration.ZERO,
            maxDuration = MAX_DURATION
        )
        this@ListingCaptureVideoFragment.videoSession = videoSession
        videoSession.cameraStatus.observe(viewLifecycleOwner, EventObserver { status ->
            if (status is CameraStatus.CaptureComplete) {
                // Throws IllegalArgumentException if the session ever reports a non-video capture.
                require(status.mediaType == MediaType.VIDEO)
                cameraImageFile.delete()
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    // The container metadata stores the duration as a string of milliseconds.
                    mediaMetadataRetriever.setDataSource(requireContext(), Uri.fromFile(status.captureFile))
                    requireNotNull(
                       mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION
                    )
                    ) { "Duration of for the video is missing.." }.run {
                        // For example, "4200" becomes 4.2 seconds. A non-numeric value gives zero,
                        // while a missing key fails in requireNotNull above.
                        Duration.ofMillis(this.toLongOrNull() ?: 0L)
                    }.let { sharedViewModel.onVideoCaptured(status.captureFile, it) }
                } finally {
                    // Runs even when reading fails, so the retriever's native resources are always
                    // freed.
                    mediaMetadataRetriever.release()
                }
            } else if (status is CameraStatus.Error) {
                val errorData = status.uiErrorData
                val dravadorException = errorData.dravadorException.exception
                Timber.log(101, dravadorException)
                when(dravadorException) {
                    is VideoTooShortException -> {
                        showError(errorData)
                        // A recording that is too short is reported and the camera is restarted,
                        // so the user can try again without leaving the screen.
                        videoSession.restartCamera()
                    }
                    is VideoCreationUnsupportedException -> {
                        // The dismiss listener finishes this fragment through the host; the cast
                        // requires the host to be a PMActivity.
                        showAlertMessage(
                            /* title = */ getString(R.string.camera_error_tittle),
                            /* message = */ getString(R.string.video_camera_unsupported_format, "video"),
                            /* listener = */ { (lifecycleActivity as PMActivity).finishFragment(this)}
                        )
                    }
                    else -> {
                        showAlertMessage(
                            /* title = */ getString(R.string.camera_error_tittle),
                            /* message = */ requireContext().getString(getErrorStringFormat(errorData, true)),
                            /* listener = */ { (lifecycleActivity as PMActivity).finishFragment(this)}
                        )
                    }
                }
            }
        })
        sharedViewModel.openCamera.onEach {
            // The camera may open only while openCamera emits true. The flow is collected for the
            // view's lifetime, not just while resumed.
            videoSession.ignoreOpen = !it
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.triggerScreenTracking()
        // Recording runs only while the long press lasts, so a plain click is ignored on this
        // screen.
        sharedViewModel.captureAction.onEach { action ->
            when (action) {
                is CaptureAction.CaptureLongPressStart -> videoSession?.startRecording(action.flashState)
                CaptureAction.CaptureLongPressEnd -> videoSession?.stopRecording()
                is CaptureAction.CaptureClick -> { /* no-op */ }
                is CaptureAction.SwitchCamera -> {
                    videoSession?.switchCamera()
                }
            }
        }.launchIn(resumeScope)
        // Without a permission helper, the session is never attached and no stub is shown.
        permissionHelper?.let { permissionHelper ->
            val permissionStub = binding.permissionStub
            val isPermissionGranted = permissionHelper.isPermissionsGranted()
            // Reports to the container whether permissions are still missing.
            sharedViewModel.captureStatus(!isPermissionGranted)
            if (isPermissionGranted) {
                permissionBinding = null
                permissionStub.visibility = View.GONE
                // Runs on every resume; the lifecycle registry ignores an observer that is already
                // registered, so the session is attached once.
                viewLifecycleOwner.lifecycle.addObserver(requireNotNull(videoSession))
            } else {
                if (permissionBinding == null) {
                    PermissionVideoStubBinding.bind(permissionStub.inflate())
                        .also { binding ->
                            binding.enableCamera.setOnClickListener { permissionHelper.requestPermission(Manifest.permission.CAMERA) }
                            binding.enableMic.setOnClickListener { permissionHelper.requestPermission(Manifest.permission.RECORD_AUDIO) }
                        }.also { permissionBinding = it }
                }
                permissionStub.visibility = View.VISIBLE
                permissionBinding?.let { permissionBinding ->
                    val context = requireContext()
                    // Each permission is checked on its own, so the stub shows a granted mark or
                    // an enable button for each one separately.
                    val isCameraPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    val isMicPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                    permissionBinding.cameraEnabled.visibility = if (isCameraPermissionGranted) View.VISIBLE else View.GONE
                    permissionBinding.micEnabled.visibility = if (isMicPermissionGranted) View.VISIBLE else View.GONE
                    permissionBinding.enableCamera.visibility = if (!isCameraPermissionGranted) View.VISIBLE else View.GONE
                    permissionBinding.enableMic.visibility = if (!isMicPermissionGranted) View.VISIBLE else View.GONE
                }
                val isCameraPermissionAsked = permissionState.isPermissionShown(Manifest.permission.CAMERA)
                val isMicPermissionAsked = permissionState.isPermissionShown(Manifest.permission.RECORD_AUDIO)
                // If the camera was asked about before but the microphone was not, only the
                // microphone is requested. If neither was asked about, both are requested
                // together. If both were asked about, no branch matches, and only the stub's
                // buttons can ask again.
                if(isCameraPermissionAsked || isMicPermissionAsked) {
                    when {
                        !isCameraPermissionAsked -> permissionHelper.requestPermission(Manifest.permission.CAMERA)
                        !isMicPermissionAsked -> permissionHelper.requestPermission(Manifest.permission.RECORD_AUDIO)
                    }
                } else {
                    permissionHelper.requestPermissions()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Drops the session with the view it draws on, so it is not kept after the texture view is
        // gone.
        videoSession = null
        super.onDestroyView()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar?.visibility = View.GONE
    }

    /**
     * The same two permissions are checked one by one in onResume.
     */
    override fun permissionsToAskFor(): List<String> {
        return listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }

    override fun fireOnResumeViewTracking(): Boolean {
        // Screen tracking goes through triggerScreenTracking in onResume instead.
        return false
    }

    companion object {
        /**
         * Limit passed to the session as maxDuration.
         */
        private val MAX_DURATION = Duration.ofSeconds(15)
    }
}

/*
 * Shows a camera preview that captures a single listing photo and hands it to a view model it
 * shares with its parent fragment. onViewCreated builds a CameraPhotoSession that writes to a
 * newly named file, forwards finished captures and errors, and lets the parent's openCamera flow
 * decide whether the session may open. Each onResume starts collecting capture actions and, if
 * camera permission is granted, attaches the session to the view lifecycle; otherwise it shows a
 * permission stub. sharedViewModel is lateinit, so onCreate must run before any of the view
 * callbacks.
 */
package com.dravador.listing.editor.capture.items.image

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravador.app.R
import com.dravador.app.databinding.FragmentListingCaptureImageBinding
import com.dravador.app.databinding.PermissionImageStubBinding
import com.dravador.core.EventObserver
import com.dravador.data_model.models.story.MediaType
import com.dravador.listing.editor.capture.container.CaptureAction
import com.dravador.listing.editor.capture.container.ListingCaptureContainerViewModel
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.camera.photo.CameraPhotoSession
import com.dravador.ui.fragments.camera.session.CameraStatus
import com.dravador.ui.fragments.camera.session.DeviceData
import com.dravador.utils.ImageUtils
import com.dravador.utils.coroutines.resumeScope
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File

class ListingCaptureImageFragment : PMFragment() {

    private val binding: FragmentListingCaptureImageBinding by viewBinding {
        FragmentListingCaptureImageBinding
            .bind(it)
    }
    private lateinit var sharedViewModel: ListingCaptureContainerViewModel
    private var photoSession: CameraPhotoSession? = null

    private val resumeScope by resumeScope()
    private val mainHandler = Handler(Looper.getMainLooper())

    private var permissionBinding: PermissionImageStubBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showsDialog = false
        // Scoped to the parent fragment, so this fragment and the parent use one instance;
        // requireParentFragment throws when there is no parent.
        sharedViewModel = ViewModelProvider(requireParentFragment()).get(ListingCaptureContainerViewModel::class.java)
    }

    @SuppressLint("MissingPermission")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val layout = R.layout.fragment_listing_capture_image
        return inflater.inflate(layout, container, false)
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The file name is generated once per view creation and given to the session as its output
        // file.
        val file = File(
            ImageUtils.getDirectory(requireContext(), ImageUtils.IMAGE_ACCESSIBILITY.EXTERNAL),
            ImageUtils.generateImageName()
        )
        val deviceData = DeviceData.getInstance(requireActivity())
        val session = CameraPhotoSession(
            deviceData = deviceData,
            textureView = binding.textureView,
            viewportOverlay = binding.overlay,
            mainHandler = mainHandler,
            imageFile = file,
            finalSize = android.util.Size(ImageUtils.CREATE_LISTING_IMAGE_SIZE, ImageUtils.CREATE_LISTING_IMAGE_SIZE)
        ).apply {
            cameraStatus.observe(viewLifecycleOwner, EventObserver {
                when (it) {
                    is CameraStatus.CaptureComplete -> {
                        // Throws IllegalArgumentException on a non-image capture instead of
                        // forwarding it.
                        require(it.mediaType == MediaType.IMAGE)
                        sharedViewModel.onImageCaptured(it.captureFile)
                    }
                    is CameraStatus.Error -> this@ListingCaptureImageFragment.showError(it.uiErrorData)
                }
            })
        }
        photoSession = session
        sharedViewModel.openCamera
            .onEach {
                // Inverted flag: openCamera true clears ignoreOpen. Collection runs on the view
                // lifecycle scope and ends with the view.
                session.ignoreOpen = !it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.triggerScreenTracking()
        // Launched again on every resume in resumeScope. Long-press actions are ignored and only
        // clicks and camera switches reach the session.
        sharedViewModel.captureAction.onEach {
            when (it) {
                CaptureAction.CaptureLongPressEnd, is CaptureAction.CaptureLongPressStart -> {
                    // skip
                }
                is CaptureAction.CaptureClick -> {
                    photoSession?.takePicture(it.flashState)
                }

                CaptureAction.SwitchCamera -> {
                    photoSession?.switchCamera()
                }
            }
        }.launchIn(resumeScope)

        // Without a permission helper the method stops here, so the session is never attached and
        // the stub stays in its layout state.
        val permissionHelper = permissionHelper ?: return
        // if we reach this point we need to ask for permissions if not granted otherwise starting camera.
        val permissionStub = binding.permissionStub
        val permissionGranted = permissionHelper.isPermissionsGranted()
        // Receives the negation: true means permission is still missing.
        sharedViewModel.captureStatus(!permissionGranted)
        if (permissionGranted) {
            permissionBinding = null
            // start camera
            viewLifecycleOwner.lifecycle.addObserver(checkNotNull(photoSession))
            permissionStub.visibility = View.GONE
        } else {
            // A ViewStub can be inflated only once, so the inflated binding is kept and reused on
            // later resumes.
            if (permissionBinding == null) {
                val stubBinding = PermissionImageStubBinding.bind(permissionStub.inflate())
                stubBinding.enableCamera.setOnClickListener {
                    permissionHelper.requestPermissions()
                }
                permissionBinding = stubBinding
            }
            permissionStub.visibility = View.VISIBLE
            // ask for permissions
            if (!permissionHelper.isPermissionsShown()) {
                permissionHelper.requestPermissions()
            }
        }
    }

    override fun onDestroyView() {
        // After this, capture actions reach no session because the calls use safe access.
        photoSession = null
        super.onDestroyView()
    }

    /**
     * Screen tracking is sent through sharedViewModel.triggerScreenTracking in onResume instead.
     */
    override fun fireOnResumeViewTracking() = false

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar?.visibility = View.GONE
    }

    override fun permissionsToAskFor(): List<String> {
        // Camera is the only permission requested; the image file is created without asking for
        // storage access.
        return listOf(Manifest.permission.CAMERA)
    }
}

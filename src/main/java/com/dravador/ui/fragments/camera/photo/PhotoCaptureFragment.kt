/*
 * Runs a full-screen camera screen that either captures a photo into a file or lets the user pick
 * from the gallery. It then passes the chosen images through crop, cover-shot, filter or picker
 * screens and returns them to the caller. onCreate reads the arguments and builds
 * PhotoCaptureViewModel, seeding it with any image list restored from saved state. onViewCreated
 * wires the buttons, creates the CameraPhotoSession for the texture view and a new image file, and
 * reacts to camera status and the view model's launchFlow events. Each launcher sets ignoreOpen
 * before leaving, and onActivityResult clears it when the view model declines the result.
 */
package com.dravador.ui.fragments.camera.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.core.EventObserver
import com.dravador.core.error.getErrorStringFormat
import com.dravador.core.string.getString
import com.dravador.core.util.BottomNavBarColorHandler
import com.dravador.core.util.DarkBottomNavBarColorHandler
import com.dravador.data_model.models.story.MediaType
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.customviews.AutoFitTextureView
import com.dravador.ui.customviews.CameraViewportRectView
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.fragments.CovershotPickerFragment
import com.dravador.ui.fragments.CropMultiImageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PermissionClickListener
import com.dravador.ui.fragments.PermissionCreateListingStorageDialog
import com.dravador.ui.fragments.camera.session.CameraStatus
import com.dravador.ui.fragments.camera.session.DeviceData
import com.dravador.ui.fragments.imagefilters.ImageEditorContainerFragment
import com.dravador.ui.fragments.imagefilters.ImageFilterType
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.ui.fragments.picker.MediaPickerFragment
import com.dravador.ui.fragments.picker.MediaPickerPageInfo
import com.dravador.ui.listener.PMClickListener
import com.dravador.utils.FeatureManager
import com.dravador.utils.ImageUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.permissions.PermissionHelper
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import java.io.File
import timber.log.Timber

class PhotoCaptureFragment : PMFragment() {

    /**
     * Square output size (width equals height), set once in onCreate from the creation mode and
     * handed to CameraPhotoSession as its target size.
     */
    private lateinit var finalSize: Size

    /**
     * Capture target, created fresh in every onViewCreated. It is deleted on cancel, drafts and
     * back, so a photo not taken leaves no file behind.
     */
    private lateinit var imageFile: File
    private lateinit var session: PMApplicationSession
    /**
     * Main-thread handler given to CameraPhotoSession.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private lateinit var cameraPhotoSession: CameraPhotoSession
    private val featureManager = FeatureManager.getGlobalFeatureManager()

    /**
     * Replaced in onCreate by the CREATION_MODE argument; Bundle.getInt yields 0 when the key is
     * missing, which then selects the thumbnail size below.
     */
    private var mode = ImageUtils.CREATE_LISTING_IMAGE

    /**
     * Current flash mode, advanced through nextState on each tap and passed to takePicture when
     * the shutter is pressed.
     */
    private var flashState = FlashState.FLASH_OFF

    /**
     * Created only in listing-image mode; elsewhere it stays null, so every ?. call on it does
     * nothing and no storage status is tracked.
     */
    private var galleryPermissionHelper: PermissionHelper? = null

    private lateinit var textureView: AutoFitTextureView
    private lateinit var noPermission: View
    private lateinit var changeCameraButton: ImageView
    private lateinit var loadingProgressLayout: View
    private lateinit var progressHud: PMGlideImageView


    private lateinit var enablePermissionBtn: PMButton

    private lateinit var flashButton: ImageView
    private lateinit var cancelButton: ImageView
    private lateinit var myDraftsButton: Button
    /**
     * Read from the "show_drafts" argument; controls only whether the drafts button is visible.
     */
    private var showDrafts = false

    private lateinit var pickImageButton: ImageView
    private lateinit var viewportOverlay: CameraViewportRectView
    private lateinit var clickImageButton: ImageView

    private lateinit var viewModel: PhotoCaptureViewModel


    companion object {
        /**
         * Fallback for MAX_ALLOWED_IMAGES when the caller does not supply it.
         */
        private const val MIN_DEFAULT_ALLOWED_IMAGES = 1
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session = fragmentComponent.session
        // Runs before any view exists: hides the action bar and sets the window to fullscreen.
        enableFullscreen()

        val arguments = requireArguments()
        mode = arguments.getInt("CREATION_MODE")
        val allowImageFiltering = arguments.getBoolean("ALLOW_IMAGE_FILTERING", false)
        val maxAllowedImages = arguments.getInt(
            "MAX_ALLOWED_IMAGES",
            MIN_DEFAULT_ALLOWED_IMAGES
        )
        showDrafts = arguments.getBoolean("show_drafts", false)


        // Picks one side length and makes it square, e.g. CREATE_CLOSET_BACKGROUND gives
        // Size(CLOSET_SIZE, CLOSET_SIZE). The cover-shot test mode reuses the listing size, and
        // any other mode falls back to the thumbnail size.
        finalSize = when (mode) {
            ImageUtils.CREATE_THUMBNAIL -> ImageUtils.CREATE_THUMBNAIL_SIZE
            ImageUtils.CREATE_LISTING_IMAGE -> ImageUtils.CREATE_LISTING_IMAGE_SIZE
            ImageUtils.CREATE_PROFILE_COVERSHOT -> ImageUtils.CREATE_PROFILE_COVERSHOT_SIZE
            ImageUtils.CREATE_CLOSET_BACKGROUND -> ImageUtils.CREATE_CLOSET_BACKGROUND_SIZE
            ImageUtils.CREATE_LISTING_COVERSHOT_TEST -> ImageUtils.CREATE_LISTING_IMAGE_SIZE
            else -> ImageUtils.CREATE_THUMBNAIL_SIZE
        }.let { Size(it, it) }

        // Restores picks saved by onSaveInstanceState under the same key; requireNotNull throws if
        // the key exists but holds no list.
        val images =
            if (savedInstanceState != null && savedInstanceState.containsKey("IMAGE_LIST")) {
                requireNotNull(savedInstanceState.getParcelableArrayList<ImagePickerInfo>("IMAGE_LIST"))
            } else arrayListOf()


        // ViewModelProvider returns the existing view model for this owner if one is alive, and
        // only then skips the factory. In that case these arguments and the restored images are
        // not reapplied.
        viewModel = ViewModelProvider(
            this,
            PhotoCaptureViewModelFactory(
                mode,
                allowImageFiltering,
                maxAllowedImages,
                images,
                fragmentComponent.permissionState,
                featureManager
            )
        )[PhotoCaptureViewModel::class.java]

        // Storage permission matters only for listing images, matching the check in
        // onRequestPermissionsResult.
        if (shouldAskStoragePermission()) {
            galleryPermissionHelper = PermissionHelper(
                this,
                fragmentComponent.permissionState,
                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.camera_preview_fragment_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textureView = view.findViewById(R.id.texture_view)
        noPermission = view.findViewById(R.id.no_permission_layout)
        enablePermissionBtn = view.findViewById(R.id.enable_permission_btn)
        // Re-requests the permissions held by the base helper; onResume hides this layout again
        // once they are granted.
        enablePermissionBtn.setOnClickListener {
            permissionHelper?.requestPermissions()
        }

        flashButton = view.findViewById(R.id.flash_button)
        flashButton.setOnClickListener {
            // Cycles flash mode and swaps the icon in the same call, so state and icon stay in
            // step.
            updateFlashState(flashState.nextState, flashButton)
        }

        cancelButton = view.findViewById(R.id.cancel_button)
        cancelButton.setOnClickListener {
            // Removes the unused capture file before reporting RESULT_CANCELED with an empty
            // intent.
            imageFile.delete()
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            EventTrackingManager.getInstance().track(
                "click",
                "button",
                "cancel",
                getTrackingScreenName(),
                "screen",
                null
            )
        }

        changeCameraButton = view.findViewById(R.id.change_camera_face_button)
        changeCameraButton.setOnClickListener(object : PMClickListener() {
            override fun onPMClick(v: View) {
                // After switching cameras, the flash button is shown only if the newly active
                // camera reports flash support.
                cameraPhotoSession.switchCamera()
                flashButton.isVisible = cameraPhotoSession.cameraConfiguration.flashSupported
            }
        })

        myDraftsButton = view.findViewById(R.id.drafts_button)
        myDraftsButton.isVisible = showDrafts
        // show the drafts count in the button label, if there are any
        val draftsCount = session.myDraftsCount
        // With zero drafts the plain label is used; with 3 drafts the label comes from
        // drafts_format with 3 filled in.
        myDraftsButton.text = if (draftsCount == 0) {
            getString(R.string.drafts)
        } else {
            getString(R.string.drafts_format, draftsCount)
        }
        myDraftsButton.setOnClickListener {
            imageFile.delete()
            // tracking "my drafts" click
            EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", "my_drafts"),
                eventScreenInfo,
                eventScreenProperties
            )
            // pass data to finish flow with my drafts screen
            val intent = Intent()
            // The result carries only this flag and no images, telling the caller to continue to
            // the drafts screen.
            intent.putExtra("show_drafts", true)
            passBackResultsV2(Activity.RESULT_OK, intent)
        }

        pickImageButton = view.findViewById(R.id.pick_image_button)
        pickImageButton.setOnClickListener {
            // Order matters: granted is tested first, then permanently denied, then already asked.
            // So a user who denied for good is reported as denied even though the prompt was also
            // shown. In non-listing modes the helper is null and the status is left out.
            val storagePermissionTrackingStatus = galleryPermissionHelper?.let {
                when {
                    it.isPermissionsGranted() -> "storage_permission_given"
                    it.isPermissionAlwaysDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> "storage_permission_denied"
                    it.isPermissionsShown() -> "storage_permission_asked"
                    else -> "storage_permission_not_asked"
                }
            }
            val props = eventPropertiesOf().apply {
                storagePermissionTrackingStatus?.let {
                    put(
                        "status",
                        it
                    )
                }
            }

            EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", "photo_library"),
                eventScreenInfo,
                eventScreenProperties.mergeWith(props)
            )
            // Passes the possibly null helper so the view model can choose the next step; it
            // answers through a launchFlow event handled below.
            viewModel.launchGallery(galleryPermissionHelper)
        }
        loadingProgressLayout = view.findViewById(R.id.loading_progress_layout)
        progressHud = view.findViewById(R.id.progress_hud)

        // set up camera session
        viewportOverlay = if (mode == ImageUtils.CREATE_CLOSET_BACKGROUND) {
            view.findViewById(R.id.rectangularViewportOverlay)
        } else {
            view.findViewById(R.id.squareViewportOverlay)
        }

        viewportOverlay.isVisible = true

        clickImageButton = view.findViewById(R.id.click_image_button)
        clickImageButton.setOnClickListener {
            cameraPhotoSession.takePicture(flashState)
            EventTrackingManager.getInstance()
                .track(
                    "click",
                    "button",
                    "take_picture",
                    getTrackingScreenName(),
                    "screen",
                    null
                )
        }

        // A new name is generated each time the view is created, in the external image directory.
        imageFile = File(
            ImageUtils.getDirectory(requireContext(), ImageUtils.IMAGE_ACCESSIBILITY.EXTERNAL),
            ImageUtils.generateImageName()
        )

        // Built after imageFile and the overlay exist, because it takes both, plus the texture
        // view and the square finalSize.
        cameraPhotoSession = CameraPhotoSession(
            DeviceData.getInstance(requireActivity()),
            imageFile,
            viewportOverlay,
            textureView,
            mainHandler,
            finalSize
        )
        cameraPhotoSession.cameraStatus.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is CameraStatus.CaptureComplete -> {
                    // A capture here must be an image; any other media type throws
                    // IllegalArgumentException instead of being passed on.
                    require(it.mediaType == MediaType.IMAGE)
                    viewModel.pictureTaken(Uri.fromFile(it.captureFile))
                }
                is CameraStatus.Error -> {
                    // ignoreOpen is true while a launched screen is in front, so camera errors
                    // raised then are not shown or tracked.
                    if (!cameraPhotoSession.ignoreOpen) {
                        val uiData = it.uiErrorData
                        Timber.log(
                            101, uiData.dravadorException.exception as Throwable,
                            "Camera Error"
                        )
                        showAlertMessage(
                            getString(R.string.camera_error_tittle),
                            getString(requireContext(), uiData.getErrorStringFormat(true))
                        )
                        // tracking camera error
                        EventTrackingManager.getInstance()
                            .track(
                                "view",
                                Event.getScreenObject("system_error", "camera_error", null),
                                eventScreenInfo,
                                eventScreenProperties
                            )
                    }
                }
            }
        })

        // update flash state
        updateFlashState(flashState, flashButton)

        // Each view-model step maps to one launcher; the storage branches reuse
        // galleryPermissionHelper, which is null outside listing mode.
        viewModel.launchFlow.observe(viewLifecycleOwner, EventObserver { launchFlow ->
            when (launchFlow) {
                is LaunchFlow.GalleryFlow -> {
                    launchGallery(launchFlow.maxAllowedImages, launchFlow.requestCode)
                }
                is LaunchFlow.CustomPickerFlow -> {
                    launchCustomPicker(launchFlow)
                }
                is LaunchFlow.CropMultiImageFlow -> {
                    launchMultiCrop(launchFlow)
                }
                is LaunchFlow.PickCoverShotFlow -> {
                    launchPickCoverShot(launchFlow)
                }
                is LaunchFlow.FiltersFlow -> {
                    launchCameraFilters(launchFlow)
                }
                is LaunchFlow.RequestStorageNativePrompt -> {
                    galleryPermissionHelper?.requestPermissions()
                }
                is LaunchFlow.ListingDenyAppInfoDialog -> {
                    launchAppInfoStoragePrompt(launchFlow)
                }
                is LaunchFlow.FinishFlow -> {
                    // Final images go back under "IMAGE_LIST", the same key used for saved state.
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        "IMAGE_LIST",
                        launchFlow.images
                    )
                    intent.putExtras(bundle)
                    passBackResultsV2(Activity.RESULT_OK, intent)
                }
            }
        })

        // true shows the animated loading overlay and false hides it and clears the image load.
        viewModel.progressHud.observe(viewLifecycleOwner, EventObserver { showProgress ->
            if (showProgress) showProgressHUD() else hideProgressHUD()
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's current list so onCreate can seed a newly built view model with
        // it.
        outState.putParcelableArrayList("IMAGE_LIST", viewModel.imageList)
    }

    override fun onResume() {
        super.onResume()
        // With no base helper, nothing here changes and the camera session is never attached to
        // the lifecycle.
        permissionHelper?.let { helper ->
            if (helper.isPermissionsGranted()) {
                // The session becomes a lifecycle observer only once camera permission is granted;
                // LifecycleRegistry ignores an observer that is already registered, so repeated
                // resumes do not add it twice.
                viewLifecycleOwner.lifecycle.addObserver(cameraPhotoSession)
                noPermission.visibility = View.GONE
                changeCameraButton.visibility = View.VISIBLE
            } else {
                // ask for the permission if the prompt hasn't been shown yet
                if (!helper.isPermissionsShown())
                    helper.requestPermissions()

                changeCameraButton.visibility = View.GONE
                noPermission.visibility = View.VISIBLE
            }
        }
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the view model does not consume the result, ignoreOpen is cleared so camera errors
        // are reported again. When it does consume it, the flag stays set, since a further screen
        // may follow.
        if (!viewModel.handleResults(requestCode, resultCode, data)) {
            cameraPhotoSession.ignoreOpen = false
        }
    }

    override fun getBottomNavBarColorHandler(activity: Activity): BottomNavBarColorHandler {
        return DarkBottomNavBarColorHandler(activity)
    }

    /**
     * Adds a location property only for listing images and profile cover shots; other modes keep
     * the base properties unchanged.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> {
        return super.getTrackingProperties().apply {
            when (mode) {
                ImageUtils.CREATE_LISTING_IMAGE -> {
                    put("location", "listing")
                }
                ImageUtils.CREATE_PROFILE_COVERSHOT -> {
                    put("location", "profile")
                }
            }
        }
    }

    /**
     * Camera is the only permission the base class asks for; storage is handled separately by
     * galleryPermissionHelper.
     */
    override fun permissionsToAskFor(): List<String> {
        return listOf(Manifest.permission.CAMERA)
    }

    private fun enableFullscreen() {
        hideActionBar(true)
        requireActivity().window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Stores the new state and picks the matching drawable; the when covers all three FlashState
     * values.
     */
    private fun updateFlashState(state: FlashState, flashButton: ImageView) {
        flashState = state
        flashButton.setImageResource(
            when (state) {
                FlashState.FLASH_OFF -> R.drawable.icon_flash_off
                FlashState.FLASH_ON -> R.drawable.icon_flash_on
                FlashState.FLASH_AUTO -> R.drawable.icon_flash_auto
            }
        )
    }

    /**
     * Opens the media picker with the same value as both page-info arguments, using the delayed
     * launch, and marks the camera to ignore errors while away.
     */
    private fun launchGallery(maxAllowedImages: Int, requestCode: Int) {
        cameraPhotoSession.ignoreOpen = true
        val pageInfo = MediaPickerPageInfo(maxAllowedImages, maxAllowedImages)
        parentActivity.launchFragmentDelayedForResult(
            bundleOf("page_info" to pageInfo),
            MediaPickerFragment::class.java,
            null,
            this@PhotoCaptureFragment,
            requestCode
        )
    }

    /**
     * Same picker as launchGallery but started through the non-delayed launchFragmentForResult.
     */
    private fun launchCustomPicker(launchFlow: LaunchFlow.CustomPickerFlow) {
        cameraPhotoSession.ignoreOpen = true
        val pageInfo = MediaPickerPageInfo(
            launchFlow.maxAllowedImages,
            launchFlow.maxAllowedImages
        )
        parentActivity.launchFragmentForResult(
            bundleOf("page_info" to pageInfo),
            MediaPickerFragment::class.java,
            null,
            this@PhotoCaptureFragment,
            launchFlow.requestCode
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Storage results go to the view model only in listing mode, where galleryPermissionHelper
        // was created, so requireNotNull holds there. Every other result goes to the base class.
        if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && shouldAskStoragePermission()) {
            viewModel.handlePermissionResult(requireNotNull(galleryPermissionHelper))
            galleryPermissionHelper?.trackPermissionDialogClick(permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

    }

    /**
     * True only for listing images; both helper creation and permission routing depend on it.
     */
    private fun shouldAskStoragePermission(): Boolean {
        return mode == ImageUtils.CREATE_LISTING_IMAGE
    }

    /**
     * Shows a full-screen dialog with two choices: enabling storage re-requests it, and continuing
     * without it opens the gallery with the flow's limits and request code.
     */
    private fun launchAppInfoStoragePrompt(launchFlow: LaunchFlow.ListingDenyAppInfoDialog) {
        (requireActivity() as PMContainerActivity).launchAsDialog(
            null, PermissionCreateListingStorageDialog::class.java,
            object : PermissionClickListener {
                override fun enableStorage() {
                    galleryPermissionHelper?.requestPermissions()
                }

                override fun withoutStorage() {
                    launchGallery(launchFlow.maxAllowedImages, launchFlow.requestCode)
                }
            }, this, launchFlow.requestCode,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
        )
    }

    /**
     * Starts multi-image cropping in a new activity with the mode, limit and current file list;
     * the result comes back through onActivityResult.
     */
    private fun launchMultiCrop(launchFlow: LaunchFlow.CropMultiImageFlow) {
        cameraPhotoSession.ignoreOpen = true
        val activity = (requireActivity() as PMContainerActivity)
        activity.launchFragmentInNewActivityForResult(
            Bundle().apply {
                putInt("CREATION_MODE", launchFlow.mode)
                putInt("MAX_ALLOWED_IMAGES", launchFlow.maxAllowedImages)
                putParcelableArrayList("FILES", launchFlow.images)
            },
            CropMultiImageFragment::class.java,
            null,
            this,
            launchFlow.requestCode
        )
    }

    /**
     * Starts cover-shot selection in a new activity with only the file list.
     */
    private fun launchPickCoverShot(launchFlow: LaunchFlow.PickCoverShotFlow) {
        cameraPhotoSession.ignoreOpen = true
        val activity = (requireActivity() as PMContainerActivity)
        activity.launchFragmentInNewActivityForResult(
            Bundle().apply {
                putParcelableArrayList("FILES", launchFlow.images)
            },
            CovershotPickerFragment::class.java,
            null,
            this,
            launchFlow.requestCode
        )
    }

    /**
     * Opens the image editor for one cropped image, starting from ImageFilterType.ORIGINAL, with
     * the mode passed along.
     */
    private fun launchCameraFilters(launchFlow: LaunchFlow.FiltersFlow) {
        cameraPhotoSession.ignoreOpen = true
        val activity = (requireActivity() as PMActivity)
        val bundle = Bundle().apply {
            putParcelable("ORIGINAL_CROPPED_URI", launchFlow.imageFile)
            putSerializable("FILTER_TYPE", ImageFilterType.ORIGINAL)
            putInt("CREATION_MODE", launchFlow.mode)
        }
        // Both branches start ImageEditorContainerFragment with the same bundle and request code.
        if (launchFlow.mode == ImageUtils.CREATE_LISTING_COVERSHOT_TEST) {
            activity.launchFragmentInNewActivityForResult(
                bundle,
                ImageEditorContainerFragment::class.java,
                null,
                this,
                launchFlow.requestCode
            )
        } else {
            activity.launchFragmentInNewActivityForResult(
                bundle,
                ImageEditorContainerFragment::class.java,
                null,
                this,
                launchFlow.requestCode
            )
        }
    }

    /**
     * Shows the overlay and loads the looping GIF into the HUD view through Glide.
     */
    private fun showProgressHUD() {
        loadingProgressLayout.visibility = View.VISIBLE
        Glide.with(this)
            .asGif()
            .load(R.drawable.photo_loading_circles)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(progressHud)
    }

    /**
     * Hides the overlay and clears the Glide request so the GIF stops loading.
     */
    private fun hideProgressHUD() {
        loadingProgressLayout.visibility = View.GONE
        Glide.with(this)
            .clear(progressHud)
    }

    /**
     * Deletes the unused capture file and tracks the back press before returning false.
     */
    override fun handleBack(): Boolean {
        imageFile.delete()
        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject("system_button", "back"),
            eventScreenInfo,
            eventScreenProperties
        )
        return false
    }

    override fun getTrackingScreenName(): String {
        // Used as the screen name in the cancel and take-picture tracking calls.
        return "camera"
    }
}

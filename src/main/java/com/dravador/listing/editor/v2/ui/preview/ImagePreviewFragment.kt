/*
 * Shows one listing image full-screen and lets the user delete it, replace it or edit it. The
 * outcome goes back to the launching screen as an ImagePreviewResult under "RESULT". onCreate
 * reads the position and image from the arguments, and onViewCreated binds the preview and
 * buttons. onActivityResult then drives a chain of child screens (capture, then crop for picked
 * images, then the image editor), routed by the companion request codes. The media field carries
 * the capture result along that chain, and resultBeingPassed stops handleBack from sending a
 * cancel after a result has already gone out.
 */
package com.dravador.listing.editor.v2.ui.preview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dravador.app.R
import com.dravador.app.databinding.FragmentImagePreviewBinding
import com.dravador.bar.status.DarkStatusBarColorHandler
import com.dravador.bar.status.StatusBarColorHandler
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.capture.MediaCaptureFragment
import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.repository.media.ImageRepository
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.CropMultiImageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.imagefilters.ImageEditorContainerFragment
import com.dravador.ui.fragments.imagefilters.ImageFilterType
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.launch

class ImagePreviewFragment : PMFragment() {
    private val binding: FragmentImagePreviewBinding by viewBinding(FragmentImagePreviewBinding::bind)
    /**
     * Set to true just before any result is passed back. handleBack then falls through to the
     * default back handling instead of sending a second, cancelling result.
     */
    private var resultBeingPassed = false
    lateinit var imageRepository: ImageRepository

    /**
     * Index of the image in the caller's list, echoed in both Delete and Replace results. Position
     * 0 hides the delete button.
     */
    private var editPosition: Int = Int.MIN_VALUE
    private lateinit var image: MediaState.Image
    /**
     * Null until a replacement comes back from capture. When it is null, a later edit result uses
     * the editor's cropped uri as the local source.
     */
    private var media: MediaResult.Media? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        this.editPosition = args.getInt("POSITION")
        // getParcelableOrThrow fails with IllegalArgumentException when the key is absent, so the
        // arguments must always carry IMAGE_INFO.
        this.image = args.getParcelableOrThrow<MediaState.Image>("IMAGE_INFO")
        // Only the edit button reads imageRepository, and it can only be clicked after onCreate
        // has assigned it.
        imageRepository = fragmentComponent.imageRepository
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_image_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parent = requireActivity() as PMActivity
        // A Local image previews its filtered uri and has no creator. A Remote image previews
        // displayUri along with creatorUserName, and a non-null creatorUserName turns on the
        // overlay text and hides editing.
        val (url, reposhName) = when (val image = this.image) {
            is MediaState.Image.Local -> image.filteredUri to null
            is MediaState.Image.Remote -> image.displayUri to image.creatorUserName
        }

        if (reposhName != null) {
            binding.reposhText.text = parent.getString(com.dravador.resources.R.string.reposhed_from_format, reposhName)
            binding.overlay.isVisible = true
            binding.reposhText.isVisible = true
        } else {
            binding.overlay.isVisible = false
            binding.reposhText.isVisible = false
        }

        binding.image.loadImage(url.toString())

        binding.back.setOnClickListener {
            parent.finishFragment(this)
        }
        // The image at position 0 can't be deleted from here, only replaced or edited.
        if (editPosition != 0) {
            binding.delete.isVisible = true
        } else {
            binding.delete.isVisible = false
        }
        binding.delete.setOnClickListener {
            // Flag first, so a back press racing the result cannot also send RESULT_CANCELED.
            resultBeingPassed = true
            passBackResultsV2(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(
                        "RESULT",
                        ImagePreviewResult.Delete(editPosition)
                    )
                }
            )
        }

        binding.replace.setOnClickListener {
            // Opens capture in image mode. Its result comes back to onActivityResult under
            // REPLACE_IMAGE, which starts the replace chain.
            parent.launchFragmentForResult(
                bundleOf(
                    "MODE" to CaptureMode.Image(
                        Size(1024, 1024),
                        1,
                        1
                    )
                ),
                MediaCaptureFragment::class.java,
                null,
                this@ImagePreviewFragment,
                REPLACE_IMAGE
            )
        }

        // Editing is only offered for images that aren't reposhed
        if (reposhName == null) {
            binding.edit.isVisible = true
        } else {
            binding.edit.isVisible = false
        }

        binding.edit.setOnClickListener {
            // Runs in the view lifecycle scope so work on a Remote image stops if the view is
            // destroyed. The button stays disabled while the bundle is built, so a second tap
            // can't open a second editor.
            viewLifecycleOwner.lifecycleScope.launch {
                binding.edit.isEnabled = false
                // The editor gets the cropped source, filter and adjustments so it reopens with
                // earlier edits. A null adjustments list is sent as an empty ArrayList.
                val bundle = when (val image = this@ImagePreviewFragment.image) {
                    is MediaState.Image.Local -> bundleOf(
                        "ORIGINAL_CROPPED_URI" to image.croppedUri,
                        "FILTER_TYPE" to image.filterType,
                        "ADJUSTMENTS" to ArrayList(image.adjustments ?: emptyList())
                    )

                    is MediaState.Image.Remote -> {
                        when (val local = image.local) {
                            null -> {
                                // A Remote image with no local edits is resolved through the
                                // repository to a uri the editor can open. It starts from ORIGINAL
                                // with no adjustments.
                                val uri = imageRepository.resolve(image.uri)
                                bundleOf(
                                    "ORIGINAL_CROPPED_URI" to uri,
                                    "FILTER_TYPE" to ImageFilterType.ORIGINAL
                                )
                            }

                            else -> {
                                // A Remote image that was already edited locally reopens from
                                // those local values rather than its remote uri.
                                bundleOf(
                                    "ORIGINAL_CROPPED_URI" to local.croppedUri,
                                    "FILTER_TYPE" to local.filterType,
                                    "ADJUSTMENTS" to ArrayList(local.adjustments ?: emptyList())
                                )
                            }
                        }
                    }
                }
                binding.edit.isEnabled = true

                parent.launchFragmentForResult(
                    bundle,
                    ImageEditorContainerFragment::class.java,
                    null,
                    this@ImagePreviewFragment,
                    EDIT_IMAGE
                )

            }
        }
    }

    /**
     * Routes child-screen results: replace goes to crop or edit, crop goes to edit, and edit ends
     * with a Replace result. Only a cancelled EDIT_FROM_REPLACE is acted on; every other cancel
     * leaves the preview as it is.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val parent = requireActivity() as PMActivity
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REPLACE_IMAGE -> {
                    requireNotNull(data) { "Data has to be present" }
                    val result = data.getParcelableOrThrow<MediaResult.Media>("RESULT")
                    // Kept so the final edit result can use the chosen image as its local source,
                    // and so a cancelled edit can return to capture or crop.
                    media = result

                    val images = result.imageList.orEmpty()
                    // An empty image list launches nothing and the preview stays open.
                    if (images.isNotEmpty()) {
                        val image = images.first()
                        // Camera shots go straight to the editor. Picked images are cropped first,
                        // and the crop result then opens the editor with the same
                        // EDIT_FROM_REPLACE code.
                        if (result.fromCamera) {
                            parent.launchFragmentDelayedForResult(
                                bundleOf(
                                    "ORIGINAL_CROPPED_URI" to image,
                                    "FILTER_TYPE" to ImageFilterType.ORIGINAL,
                                ),
                                ImageEditorContainerFragment::class.java,
                                null,
                                this,
                                EDIT_FROM_REPLACE
                            )
                        } else {
                            parent.launchFragmentDelayedForResult(
                                bundleOf("FILES" to arrayListOf(ImagePickerInfo(image))),
                                CropMultiImageFragment::class.java,
                                null,
                                this,
                                CROP_IMAGE
                            )
                        }
                    }
                }

                CROP_IMAGE -> {
                    requireNotNull(data) { "We need data here" }
                    val list = requireNotNull(
                        data.getParcelableArrayListExtra<ImagePickerInfo>("IMAGE_LIST")
                    )
                    // Only the first cropped image is used, and editing starts from the ORIGINAL
                    // filter.
                    parent.launchFragmentDelayedForResult(
                        bundleOf(
                            "ORIGINAL_CROPPED_URI" to list.first().croppedImage,
                            "FILTER_TYPE" to ImageFilterType.ORIGINAL
                        ),
                        ImageEditorContainerFragment::class.java,
                        null,
                        this,
                        EDIT_FROM_REPLACE
                    )
                }

                EDIT_FROM_REPLACE,
                EDIT_IMAGE -> {
                    requireNotNull(data) { "We need a result when its successful" }

                    val croppedUri = data.getParcelableOrThrow<Uri>("ORIGINAL_CROPPED_URI")
                    // For EDIT_FROM_REPLACE the replacement image from capture wins when there is
                    // one. For example, an EDIT_IMAGE result gives local = croppedUri, so the
                    // source and cropped uris match.
                    val replacement = if (requestCode == EDIT_FROM_REPLACE) media else null
                    val local = when (val image = replacement?.imageList.orEmpty().firstOrNull()) {
                        null -> croppedUri
                        else -> image
                    }
                    // The editor must return FILTER_TYPE; a missing value makes this cast throw.
                    val filterType = data.getSerializableExtra("FILTER_TYPE") as ImageFilterType
                    val filteredUri = data.getParcelableOrThrow<Uri>("FILTERED_URI")
                    // Fields are, in order: local source, cropped uri, filtered uri, filter, and
                    // adjustments (nullable when the editor sends none).
                    val editedImage = MediaState.Image.Local(
                        local,
                        croppedUri,
                        filteredUri,
                        filterType,
                        data.getParcelableArrayListExtra("ADJUSTMENTS")
                    )
                    // Whether the edit followed a replacement or not, the caller receives one
                    // Replace at the original position.
                    resultBeingPassed = true
                    passBackResultsV2(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra(
                                "RESULT",
                                ImagePreviewResult.Replace(editPosition, editedImage)
                            )
                        }
                    )
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancelling the editor after a replacement sends the user back one step instead of to
            // the preview. Camera shots return to capture, and picked images return to crop.
            when (requestCode) {
                EDIT_FROM_REPLACE -> {
                    // media is always set here, because EDIT_FROM_REPLACE is only launched after
                    // REPLACE_IMAGE has stored it.
                    val media = requireNotNull(media) { "We need the result here." }
                    if (media.fromCamera) {
                        parent.launchFragmentDelayedForResult(
                            bundleOf(
                                "MODE" to CaptureMode.Image(
                                    Size(1024, 1024),
                                    1,
                                    1
                                )
                            ),
                            MediaCaptureFragment::class.java,
                            null,
                            this@ImagePreviewFragment,
                            REPLACE_IMAGE
                        )
                    } else {
                        val res = media.imageList.orEmpty()
                        // Re-crops the same picked image that was chosen before.
                        val first = res.first()
                        parent.launchFragmentDelayedForResult(
                            bundleOf(
                                "FILES" to arrayListOf(ImagePickerInfo(first))
                            ),
                            CropMultiImageFragment::class.java,
                            null,
                            this@ImagePreviewFragment,
                            CROP_IMAGE
                        )
                    }
                }
            }
        }
    }

    /**
     * The full-screen preview uses a dark status bar.
     */
    override fun getStatusBarColorHandler(activity: FragmentActivity): StatusBarColorHandler? {
        return DarkStatusBarColorHandler(activity)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The toolbar is hidden because the layout has its own back button.
        toolbar.visibility = View.GONE
    }

    /**
     * The first back press sends RESULT_CANCELED with an empty intent and consumes the event. Once
     * any result has been passed, back falls through to the default handling.
     */
    override fun handleBack(): Boolean {
        return if (!resultBeingPassed) {
            resultBeingPassed = true
            passBackResultsV2(
                Activity.RESULT_CANCELED,
                Intent()
            )
            true
        } else {
            super.handleBack()
        }
    }

    /**
     * Distinct request codes used only to tell child-screen results apart in onActivityResult.
     */
    companion object {
        const val EDIT_IMAGE = 1617608058
        const val EDIT_FROM_REPLACE = 1617608104
        const val REPLACE_IMAGE = 1617608088
        const val CROP_IMAGE = 1617608142
    }
}

// Reads a required parcelable from the bundle, using the typed lookup where the platform supports it
private inline fun <reified T : Parcelable> Bundle.getParcelableOrThrow(key: String): T {
    // TIRAMISU and later take the class-checked lookup; older releases use the deprecated untyped
    // call.
    val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<T>(key)
    }
    // A missing key fails with IllegalArgumentException naming the key, instead of returning null.
    return requireNotNull(value) { "Parcelable for \"$key\" not found." }
}

// Reads a required parcelable extra from the intent, using the typed lookup where the platform supports it
private inline fun <reified T : Parcelable> Intent.getParcelableOrThrow(key: String): T {
    val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<T>(key)
    }
    // Same contract as the Bundle version, applied to intent extras from child screens.
    return requireNotNull(value) { "Parcelable for \"$key\" not found." }
}

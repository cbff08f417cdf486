/*
 * Runs a camera-then-crop flow for images, with the view model choosing each step and this
 * fragment carrying it out. The view model sends UI events, and this fragment answers them by
 * launching screens for results through the parent activity. Those results come back through
 * onActivityResult and are handed to the view model, which either returns them to the caller or
 * asks for cropping first. The mode is read from the arguments in onCreate, and both launches need
 * it.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.ui.fragments.CropMultiImageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.ImageUtils
import kotlinx.coroutines.flow.onEach

class MediaCaptureContainerFragment : PMFragment() {

    /**
     * These request codes let onActivityResult tell camera results apart from crop results.
     */
    private val OPEN_CAMERA = 1
    private val OPEN_CROP = 2

    private lateinit var mode: CaptureMode.Image
    private lateinit var viewModel: MediaCaptureContainerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = requireArguments()

        // The arguments must carry an Image capture mode under "MODE". Without it the fragment
        // fails here instead of later, during a launch.
        mode = args.getParcelable("MODE")
            ?: throw IllegalArgumentException("Parcelable for \"MODE\" not found.")

        // The view model is scoped to this fragment. Creating it is what offers the first
        // LaunchCamera event.
        viewModel = ViewModelProvider(this).get(MediaCaptureContainerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_media_capture_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are collected with the view lifecycle. PassResult sends back an Intent that holds
        // the images under "RESULT" only when the list is non-null.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is MediaCaptureContainerUiEvents.LaunchCamera -> launchCamera()
                is MediaCaptureContainerUiEvents.LaunchCrop -> launchCrop(event.images)
                is MediaCaptureContainerUiEvents.PassResult -> Intent().also { intent ->
                    event.images?.let { imageList ->
                        intent.putParcelableArrayListExtra("RESULT", imageList)
                    }
                    passBackResultsV2(event.resultCode, intent)
                }
                else -> throw IllegalStateException("Unknown UI event")
            }
        }.observeUiEventIn(this.viewLifecycleOwner)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            // A cancelled camera passes null media on. A cancelled crop passes a null bundle,
            // which makes the view model reopen the camera. Result codes other than OK and
            // CANCELED are ignored.
            Activity.RESULT_CANCELED -> if (requestCode == OPEN_CAMERA) {
                viewModel.handleCameraResult(resultCode, null)
            } else if (requestCode == OPEN_CROP) {
                viewModel.handleCropResult(resultCode, null)
            } else throw IllegalStateException("Unknown Request Code")
            Activity.RESULT_OK -> if (requestCode == OPEN_CAMERA) {
                val extras = data?.extras ?: throw IllegalArgumentException("Required value was null.")
                val media: MediaResult.Media? = extras.getParcelable("RESULT")
                viewModel.handleCameraResult(resultCode, media)
            } else if (requestCode == OPEN_CROP) {
                val extras = data?.extras ?: throw IllegalArgumentException("Required value was null.")
                viewModel.handleCropResult(resultCode, extras)
            } else throw IllegalStateException("Unknown Request Code")
        }
    }

    private fun launchCamera() {
        getParentActivity().also {
            val input = bundleOf("MODE" to mode)
            it.launchFragmentForResult(input, MediaCaptureFragment::class.java, null, this, OPEN_CAMERA)
        }
    }

    private fun launchCrop(imageList: ArrayList<Uri>) {
        val cropList = imageList.map { ImagePickerInfo(it) }
        val args = bundleOf("FILES" to cropList)

        // A closet background crop is recognised only by the requested image width matching the
        // background size constant.
        if (mode.imageSize.width == ImageUtils.CREATE_CLOSET_BACKGROUND_SIZE) {
            args.putInt("CREATION_MODE", ImageUtils.CREATE_CLOSET_BACKGROUND)
        }

        getParentActivity().also {
            it.launchFragmentForResult(args, CropMultiImageFragment::class.java, null, this, OPEN_CROP)
        }
    }
}

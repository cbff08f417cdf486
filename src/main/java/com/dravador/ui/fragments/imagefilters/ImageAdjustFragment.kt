/*
 * Drives an image-adjust screen with four sliders: brightness, contrast, vibrance and sharpness.
 * onCreate reads the cropped image URI, filter type and adjustment list from the arguments. It
 * then builds a shared editor view model scoped to the parent fragment and a local view model
 * seeded with the same adjustments. When the user drags a slider, the local view model receives
 * applyAdjustment. Its Adjust events are passed on to the shared view model's addAdjustment, and
 * its adjustments LiveData writes values back onto the sliders.
 */
package com.dravador.ui.fragments.imagefilters

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.slider.Slider
import com.dravador.app.R
import com.dravador.app.databinding.FragmentImageAdjustBinding
import com.dravador.bar.nav.DarkNavBarColorHandler
import com.dravador.bar.nav.NavBarColorHandler
import com.dravador.bar.status.DarkStatusBarColorHandler
import com.dravador.bar.status.StatusBarColorHandler
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.customviews.PMSlider
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding

import kotlinx.coroutines.flow.onEach

import kotlin.math.roundToInt

class ImageAdjustFragment : PMFragment() {

    private val binding by viewBinding(FragmentImageAdjustBinding::bind)
    private lateinit var viewModel: ImageAdjustViewModel
    private lateinit var sharedViewModel: ImageEditorSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's bar goes; the editor page around this tab has its own (with Next).
        parentActivity?.hideLegacyToolbar()
        setShowsDialog(false)

        // requireArguments throws if no arguments were set, and each requireNotNull throws
        // IllegalStateException with its message when a key is missing. API 33 and above use the
        // typed getters, while older versions use the untyped ones with a cast.
        requireArguments().let {
            val originalCroppedUri = requireNotNull(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("ORIGINAL_CROPPED_URI", Uri::class.java)
            } else {
                it.getParcelable<Uri>("ORIGINAL_CROPPED_URI")
            }) { "Parcelable for \"ORIGINAL_CROPPED_URI\" not found." }
            val filterType = requireNotNull(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("FILTER_TYPE", ImageFilterType::class.java)
            } else {
                it.getSerializable("FILTER_TYPE") as ImageFilterType?
            }) { "Serializable for \"FILTER_TYPE\" not found." }
            val adjustments = requireNotNull(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("ADJUSTMENTS", Adjustment::class.java)
            } else {
                it.getParcelableArrayList<Adjustment>("ADJUSTMENTS")
            }) { "ParcelableArrayList for \"ADJUSTMENTS\" not found." }
            // get shared view model
            val viewModelFactory = ImageEditorSharedViewModelFactory(originalCroppedUri, filterType, adjustments)
            // Scoped to the parent fragment, so every child of that parent gets the same instance,
            // and the factory's arguments only matter when that instance is first created.
            // requireParentFragment throws if this fragment has no parent.
            sharedViewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)[ImageEditorSharedViewModel::class.java]

            // get adjust view model
            val adjustmentsFactory = ImageAdjustViewModelFactory(adjustments)
            // Scoped to this fragment, so it survives configuration changes and is seeded from the
            // arguments only on first creation.
            viewModel = ViewModelProvider(this, adjustmentsFactory)[ImageAdjustViewModel::class.java]
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_image_adjust, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            brightnessSlider.apply {
                // Each label starts with the slider's current value rounded to the nearest
                // integer, so 12.6 shows "13". This is needed because the listeners below never
                // show a value that rounds to 0.
                brightnessValue.text = value.roundToInt().toString()
                addOnChangeListener(onBrightnessChangeListener)
            }
            contrastSlider.apply {
                contrastValue.text = value.roundToInt().toString()
                addOnChangeListener(onContrastChangeListener)
            }
            vibranceSlider.apply {
                vibranceValue.text = value.roundToInt().toString()
                addOnChangeListener(onVibranceChangeListener)
            }
            sharpnessSlider.apply {
                sharpnessValue.text = value.roundToInt().toString()
                addOnChangeListener(onSharpnessChangeListener)
            }
        }

        // Copies each stored adjustment onto its slider, and types with no slider fall through to
        // the else branch. When the slider's value changes, its listener runs, and it only calls
        // applyAdjustment when fromUser is true.
        viewModel.adjustments.observe(viewLifecycleOwner) { adjustments ->
            adjustments.forEach { (adjustType, progress) ->
                when(adjustType) {
                    AdjustType.BRIGHTNESS -> binding.brightnessSlider.value = progress.toFloat()
                    AdjustType.CONTRAST -> binding.contrastSlider.value = progress.toFloat()
                    AdjustType.VIBRANCE -> binding.vibranceSlider.value = progress.toFloat()
                    AdjustType.SHARPNESS -> binding.sharpnessSlider.value = progress.toFloat()
                    else -> Unit
                }
            }
        }

        // Only Adjust events are acted on, and collection follows the view lifecycle, so events go
        // to the shared view model only while the view exists.
        viewModel.uiEvents.onEach { event ->
            when(event) {
                is ImageAdjustViewModel.AdjustmentEvent.Adjust -> {
                    sharedViewModel.addAdjustment(event.adjustType, event.progress)
                }
                else -> Unit
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    /**
     * Each listener remembers the last rounded value, starting at 0, and ignores changes that
     * round to the same integer while the label already shows it. For example, 3.2 followed by
     * 3.4 both give 3, so the second is
     * dropped. The label always updates on a real change, but the view model is told only for user
     * drags.
     */
    private val onBrightnessChangeListener = object : PMSlider.PMOnChangeListener {
        private var prevBrightness = 0
        override fun onValueChange(slider: PMSlider, value: Float, fromUser: Boolean) {
            val brightness = value.roundToInt()
            if(prevBrightness == brightness && binding.brightnessValue.text.toString() == brightness.toString()) return
            prevBrightness = brightness
            binding.brightnessValue.text = brightness.toString()

            if(fromUser) {
                viewModel.applyAdjustment(AdjustType.BRIGHTNESS, brightness.toFloat())
            }
        }
    }

    private val onContrastChangeListener = object : PMSlider.PMOnChangeListener {
        private var prevContrast = 0
        override fun onValueChange(slider: PMSlider, value: Float, fromUser: Boolean) {
            val contrast = value.roundToInt()
            if(prevContrast == contrast && binding.contrastValue.text.toString() == contrast.toString()) return
            prevContrast = contrast
            binding.contrastValue.text = contrast.toString()

            if(fromUser) {
                viewModel.applyAdjustment(AdjustType.CONTRAST, contrast.toFloat())
            }
        }
    }

    private val onVibranceChangeListener = object : PMSlider.PMOnChangeListener {
        private var prevVibrance = 0
        override fun onValueChange(slider: PMSlider, value: Float, fromUser: Boolean) {
            val vibrance = value.roundToInt()
            if(prevVibrance == vibrance && binding.vibranceValue.text.toString() == vibrance.toString()) return
            prevVibrance = vibrance
            binding.vibranceValue.text = vibrance.toString()

            if(fromUser) {
                viewModel.applyAdjustment(AdjustType.VIBRANCE, vibrance.toFloat())
            }
        }
    }

    /**
     * Uses Material's Slider.OnChangeListener rather than PMSlider.PMOnChangeListener, but the
     * rounding, deduplication and fromUser logic match the other three listeners.
     */
    private val onSharpnessChangeListener = object : Slider.OnChangeListener {
        private var prevSharpness = 0
        override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
            val sharpness = value.roundToInt()
            if(prevSharpness == sharpness && binding.sharpnessValue.text.toString() == sharpness.toString()) return
            prevSharpness = sharpness
            binding.sharpnessValue.text = sharpness.toString()

            if(fromUser) {
                viewModel.applyAdjustment(AdjustType.SHARPNESS, sharpness.toFloat())
            }
        }
    }

    /**
     * Dark status and navigation bar handlers are returned for this screen.
     */
    override fun getStatusBarColorHandler(activity: FragmentActivity): StatusBarColorHandler {
        return DarkStatusBarColorHandler(activity)
    }

    override fun getBottomNavBarColorHandler(activity: FragmentActivity): NavBarColorHandler {
        return DarkNavBarColorHandler(activity)
    }
    /**
     * Sends a "click" event on the "adjust" button using the parent fragment's screen info. The
     * cast throws if the parent is missing or is not a PMFragment.
     */
    override fun trackScreenViewEvent() {
        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject("button", "adjust"),
            (parentFragment as PMFragment).eventScreenInfo,
            eventScreenProperties
        )
    }
}

/*
 * Shows a two-option size filter (all sizes or my size) and redraws it from the view model's
 * uiModel flow. Clicks and the toolbar Done button are forwarded to the view model, which answers
 * with new UI state and an optional one-shot event. The event either opens the my-size editor or
 * hands a SizeFilterResult back to the caller, and is then consumed. The resultPassing flag
 * ensures the screen's own back handling sends a cancel result only when no result has gone back
 * yet.
 */
package com.dravador.search.image.size

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.dravador.app.R
import com.dravador.app.databinding.FragmentImageSizeFilterBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.font.Fonts
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.MySizeContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class ImageSizeFilterFragment : PMFragment() {

    private val viewModel: ImageSizeFilterViewModel by viewModels { ImageSizeFilterViewModel.Factory(this) }
    private val binding by viewBinding(FragmentImageSizeFilterBinding::bind)

    /**
     * Flips to true once an OK or cancelled result has been handed back, so handleBack falls
     * through to default back handling afterwards.
     */
    private var resultPassing = false

    private lateinit var fonts: Fonts

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fonts are fetched here so the typefaces exist before uiModel is observed in
        // onViewCreated.
        fonts = fragmentComponent.fonts
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_image_size_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.allSizeContainer.setOnClickListener { viewModel.onAllSizeClick() }
        binding.mySizeContainer.setOnClickListener { viewModel.onMySizeClick() }
        binding.setMySizeLayout.setOnClickListener { viewModel.onEditMySizeClick() }

        // Both colors are resolved once per view and reused on every uiModel emission.
        val selectedColor = ContextCompat.getColor(requireActivity(), com.dravador.resources.R.color.textColorLightBurgundy)
        val regularColor = ContextCompat.getColor(requireActivity(), com.dravador.resources.R.color.textColorBlack)

        // Every emission styles both rows explicitly, so the checkmark and the bold burgundy text
        // always sit on exactly one of them.
        viewModel.uiModel.onEach { uiModel ->
            if (uiModel.isAllSizeSelected) {
                binding.allSizeCheckmark.visibility = View.VISIBLE
                binding.allSizeText.setTextColor(selectedColor)
                binding.allSizeText.typeface = fonts.quasimoda.semiBold
                binding.mysizeCheckmark.visibility = View.GONE
                binding.mySizeText.setTextColor(regularColor)
                binding.mySizeText.typeface = fonts.quasimoda.regular
            } else {
                binding.allSizeCheckmark.visibility = View.GONE
                binding.allSizeText.setTextColor(regularColor)
                binding.allSizeText.typeface = fonts.quasimoda.regular
                binding.mysizeCheckmark.visibility = View.VISIBLE
                binding.mySizeText.typeface = fonts.quasimoda.semiBold
                binding.mySizeText.setTextColor(selectedColor)
            }

            // The edit-my-size link shows only when a my-size is already set.
            binding.setMySizeLayout.visibility = when (uiModel.isMySizeSet) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            uiModel.event?.let { event ->
                when (event) {
                    ImageSizeFilterEvent.LaunchMySize -> (requireActivity() as PMActivity).launchFragment(null, MySizeContainerFragment::class.java, null)
                    is ImageSizeFilterEvent.Return -> {
                        // Set before passing the result so a following back press doesn't send a
                        // cancel over the OK.
                        resultPassing = true
                        passBackResultsV2(RESULT_OK, Intent().putExtra("RESULT", event.result))
                    }
                }
                // Clearing the event after handling keeps a later emission, such as a
                // re-collection on restart, from repeating the navigation or the result.
                viewModel.consumeEvent()
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a size saved in the my-size editor is picked up on return.
        viewModel.updateMySizeSet()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar.setNextActionButton(getString(com.dravador.resources.R.string.done)) {
            eventTrackingManager.track("click", Event.getActionObject("button", "apply"), eventScreenInfo, eventScreenProperties)
            viewModel.onDoneClick()
        }
    }

    override fun handleBack(): Boolean {
        return if (resultPassing) {
            super.handleBack()
        } else {
            // The first back press without a result returns RESULT_CANCELED with an empty intent
            // and reports the back as handled.
            resultPassing = true
            passBackResultsV2(RESULT_CANCELED, Intent())
            true
        }
    }

    override fun getTrackingScreenName(): String {
        return "select_size"
    }
}

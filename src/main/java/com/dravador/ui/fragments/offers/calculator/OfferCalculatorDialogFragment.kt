/*
 * Shows a screen where the user picks a percentage off a listing price and returns the resulting
 * offer to the caller. The view model is built from the fragment's arguments in onCreate. The
 * fragment then draws the view model's offerDialogUi state and reacts to its one-off uiEvents.
 * Taps on percent options and on the apply button go to the view model, which answers with
 * DiscountSelected, DiscountNotSelected or ReturnAppliedDiscount. Selection styling is kept only
 * on the child views.
 */
package com.dravador.ui.fragments.offers.calculator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.databinding.FragmentOfferCalculatorDialogBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.font.Fonts
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.offers.calculator.OfferCalculatorDialogViewModel.OfferCalculatorEvents.DiscountSelected
import com.dravador.ui.fragments.offers.calculator.OfferCalculatorDialogViewModel.OfferCalculatorEvents.ReturnAppliedDiscount
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class OfferCalculatorDialogFragment : PMFragment() {

    private val binding by viewBinding(FragmentOfferCalculatorDialogBinding::bind)
    private lateinit var fonts: Fonts
    private lateinit var viewModel: OfferCalculatorDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideActionBar(true)

        fonts = fragmentComponent.fonts

        // requireArguments throws if the fragment was created without arguments, so callers must
        // always supply a bundle.
        viewModel = ViewModelProvider(
            this,
            OfferCalculatorDialogViewModel.Factory(this, requireArguments())
        )[OfferCalculatorDialogViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated here, and the viewBinding delegate binds to this same view with
        // bind.
        return inflater.inflate(com.dravador.app.R.layout.fragment_offer_calculator_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Event collection is tied to viewLifecycleOwner, not the fragment, so it follows the
        // view's lifetime.
        viewModel.uiEvents
            .onEach { event ->
                when (event) {
                    is OfferCalculatorDialogViewModel.OfferCalculatorEvents.DiscountNotSelected -> {
                        showAlertMessage(
                            "",
                            getString(com.dravador.resources.R.string.no_discount_selected_error)
                        )
                    }
                    is ReturnAppliedDiscount -> {
                        // The result is nested: the offer value sits in a bundle under
                        // CALCULATED_OFFER_PRICE, and that bundle is the RETURNED_RESULTS extra,
                        // so the caller must read both keys.
                        val data = bundleOf(
                            "CALCULATED_OFFER_PRICE" to event.selectedOfferValue
                        )

                        passBackResultsV2(
                            Activity.RESULT_OK,
                            Intent().putExtra("RETURNED_RESULTS", data)
                        )
                    }
                    is DiscountSelected -> updateUIOnSelect(event)
                }
            }
            .observeUiEventIn(viewLifecycleOwner)


        viewModel.offerDialogUi.observe(viewLifecycleOwner) { model ->

            model.offerDiscountPercentageList.forEachIndexed { index, offerMode ->
                (binding.percentOptionsContainer.getChildAt(index) as PMTextView).apply {
                    text = "${offerMode.label} ${getString(com.dravador.resources.R.string.off)}"
                    setOnClickListener {
                        viewModel.handleSelectDiscountClick(index)
                    }
                }
            }
            binding.listingPrice.text = model.listingPriceStr

            // An index of -1 means nothing is selected yet, so no child is styled.
            if (model.selectedIndex != -1)
                selectOfferDiscount(model.selectedIndex)

            binding.calculatedOffer.text = model.selectedOfferStr

        }

        binding.applyOffer.setOnClickListener {
            viewModel.handleApplyOfferClick()
        }

    }

    private fun updateUIOnSelect(uiEvent: DiscountSelected) {
        eventTrackingManager.track(
            "click",
            Event.getActionObject("button", "apply_offer"),
            eventScreenInfo,
            null
        )

        // The previous option is reset before the current one is styled. If both indexes are 2,
        // child 2 is unselected and then selected again, so it stays selected.
        if (uiEvent.previousSelectedIndex != -1)
            unselectOfferDiscount(uiEvent.previousSelectedIndex)

        selectOfferDiscount(uiEvent.currentSelectedIndex)

        binding.calculatedOffer.text = uiEvent.selectedOfferStr

    }

    private fun selectOfferDiscount(id: Int) {
        (binding.percentOptionsContainer.getChildAt(id) as PMTextView)
            .apply {
                // isSelected drives state-based drawables, and the semi-bold typeface marks the
                // choice. unselectOfferDiscount reverses both.
                isSelected = true
                typeface = fonts.quasimoda.semiBold
            }
    }

    private fun unselectOfferDiscount(id: Int) {
        (binding.percentOptionsContainer.getChildAt(id) as PMTextView)
            .apply {
                isSelected = false
                typeface = fonts.quasimoda.regular
            }
    }

    /**
     * Name reported with tracking events for this screen.
     */
    override fun getTrackingScreenName(): String = "calculate_offer"
}

/*
 * Shows the sizes of a listing as a grid of buttons and returns the size the user picks. The view
 * model publishes UI state, which onViewCreated redraws in full each time. Tapping an in-stock
 * size goes to handleSizeSelected, and the view model answers with a one-off event. The event
 * handler logs a click and then hands the selection back, either to a listener keyed by
 * requestCode or as an Intent result bundle. The resultPassed flag links the return methods to
 * onDismiss, so a cancel result is sent only when no selection was returned.
 */
package com.dravador.ui.fragments.sizeselector

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.FragmentSizeSelectorDialogBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.SizeQuantity
import com.dravador.data_model.models.toNew
import com.dravador.models.listing.size.getSizeSetForDisplay
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.SizeSelectorDialogFragmentListener
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.json.gson
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class SizeSelectorDialogFragment : PMFragment() {
    private val binding by viewBinding(FragmentSizeSelectorDialogBinding::bind)

    private var listener: SizeSelectorDialogFragmentListener? = null

    /**
     * -1 means no target request code, and returnResult uses the listener only when this value
     * differs from -1.
     */
    private var requestCode = -1

    /**
     * Set before any result goes out, so the later onDismiss does not follow a selection with a
     * RESULT_CANCELED.
     */
    private var resultPassed = false

    private lateinit var viewModel: SizeSelectorDialogViewModel

    enum class Mode {
        OLD,
        NEW,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        // The listener and requestCode are filled only when both arguments and fragmentData exist.
        // Otherwise they stay null and -1, and returnResult falls back to the Intent path.
        if (arguments != null) {
            fragmentData?.let {
                listener = getFragmentDataOfType(SizeSelectorDialogFragmentListener::class.java) as? SizeSelectorDialogFragmentListener
                requestCode = pmTargetRequestCode
            }
        }

        // The factory takes requireArguments(), which throws when arguments are null, so the guard
        // above does not make arguments optional here.
        viewModel = ViewModelProvider(
            this,
            SizeSelectorDialogViewModel.Factory(
                this,
                requireArguments(),
            )
        )[SizeSelectorDialogViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_size_selector_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission rebuilds the whole screen: the header is shown or hidden, and the size
        // container is emptied and refilled, so nothing from an earlier state remains.
        viewModel.sizeSelectorDialogUi.observe(viewLifecycleOwner) { state ->
            state.headerInfo?.let { headerInfo ->
                with(binding.itemSummaryLayout) {
                    offerItemImageview.setTransformation(1)
                    offerItemImageview.loadImage(headerInfo.pictureUrl)
                    offerItemTitleText.text = headerInfo.title
                    itemPrice.text = headerInfo.priceAmount.getWholeNumberDisplay(homeDomain)
                    itemUserLabel.text = getString(com.dravador.resources.R.string.user_handle_format, headerInfo.username)
                    sizeLabel.visibility = View.GONE
                    itemSummaryDivider.visibility = View.GONE
                    root.visibility = View.VISIBLE
                }
            } ?: run {
                binding.itemSummaryLayout.root.visibility = View.GONE
            }
            // Without clearing first, each new emission would append a second copy of every size
            // button.
            binding.sizeSelectorContainer.removeAllViews()
            for (sizeQuantity in state.sizeQuantities) {
                val layout =
                    LayoutInflater.from(context).inflate(R.layout.size_selector_flowlayout_item, null)
                val sizeItemButton = layout.findViewById<PMButton>(R.id.size_item)
                sizeItemButton.text = sizeQuantity.getSizeDisplayWithSizeSet(
                    homeDomain,
                    viewingDomain,
                )
                // A size with quantityAvailable of zero or less gets no click listener, only gray
                // struck-through text, so it can never be selected.
                if (sizeQuantity.quantityAvailable > 0) {
                    sizeItemButton.setOnClickListener {
                        viewModel.handleSizeSelected(sizeQuantity)
                    }
                    sizeItemButton.setTextColor(requireContext().getColor(com.dravador.resources.R.color.textColorBlack))
                } else {
                    sizeItemButton.setTextColor(requireContext().getColor(com.dravador.resources.R.color.textColorLightGray))
                    sizeItemButton.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                }
                binding.sizeSelectorContainer.addView(layout)
            }
        }
        viewModel.uiEvents.onEach { event ->
            val homeDomainNotNull = requireNotNull(homeDomain)
            val viewingDomainNotNull = requireNotNull(viewingDomain)
            // Both branches log the click before returning a result, because the listener path of
            // returnResult dismisses the dialog.
            when (event) {
                is SizeSelectorDialogViewModel.SizeSelectorEvents.SizeSelected ->
                    event.sizeQuantity.getSizeDisplay(homeDomainNotNull, viewingDomainNotNull)
                        .let {
                            trackClick(event.listingId, it)
                            returnResult(event.listingId, event.sizeQuantity)
                        }
                is SizeSelectorDialogViewModel.SizeSelectorEvents.SizeSelectedV2 ->
                    event.sizeQuantity.sizeItem.getSizeSetForDisplay(
                            homeDomainNotNull.toNew(),
                            viewingDomainNotNull.toNew()
                    ).let {
                        trackClick(event.listingId, it)
                        returnResultV2(event.listingId, event.sizeQuantity)
                    }
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismissal with no selection, such as back or tapping outside, sends RESULT_CANCELED
        // with null data, and only once.
        if (!resultPassed) {
            passBackDialogResults(null, Activity.RESULT_CANCELED)
            resultPassed = true
        }
    }

    private fun returnResult(listingId: String, sizeQuantity: SizeQuantity) {
        resultPassed = true
        // The listener path needs both a listener and a real request code. It passes only sizeItem
        // and dismisses the dialog itself, while the other path bundles the id, the model
        // serialized to JSON by gson, and the listing id.
        if (listener != null && requestCode != -1) {
            listener!!.sizeSelected(requestCode, sizeQuantity.sizeItem)
            dismiss()
        } else {
            val returnValues = bundleOf(
                "SIZE_ID" to sizeQuantity.id,
                "MODEL" to gson.toJson(sizeQuantity),
                "LISTING_ID" to listingId,
            )
            val data = Intent().apply {
                putExtra("RETURNED_RESULTS", returnValues)
            }
            passBackResultsV2(Activity.RESULT_OK, data)
        }
    }

    /**
     * Unlike returnResult, this method has no listener path. The model is put into the bundle as
     * an object rather than as JSON, and bundleOf throws IllegalArgumentException for a value type
     * a Bundle cannot hold.
     */
    private fun returnResultV2(listingId: String, sizeQuantity: com.dravador.models.listing.size.SizeQuantity) {
        resultPassed = true
        val returnValues = bundleOf(
            "SIZE_ID" to sizeQuantity.sizeItem.id,
            "MODEL" to sizeQuantity,
            "LISTING_ID" to listingId,
        )
        val data = Intent().apply {
            putExtra("RETURNED_RESULTS", returnValues)
        }
        passBackResultsV2(Activity.RESULT_OK, data)
    }

    /**
     * The size label becomes content_type and is merged over the screen's own tracking properties.
     */
    private fun trackClick(listingId: String, contentType: String) {
        eventTrackingManager.track(
            "click",
            Event.getActionObject(
                "button",
                "size",
            ),
            eventScreenInfo,
            eventScreenProperties.mergeWith(
                eventPropertiesOf(
                    "content_type" to contentType,
                    "listing_id" to listingId,
                )
            )
        )
    }

    override fun getTrackingType(): String = "action_sheet"
    /**
     * Borrows the target fragment's screen properties, or falls back to an empty set when there is
     * no target.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> = pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
    override fun getTrackingScreenName(): String = "listing_size_picker"
}

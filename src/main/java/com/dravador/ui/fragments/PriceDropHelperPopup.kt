/*
 * Popup that shows a suggested price drop next to the current listing price and some fine print,
 * all passed in as argument strings. Tapping the background or cancel dismisses it; apply tracks a
 * click and passes a result back to the caller flagging that the suggestion was accepted.
 */
package com.dravador.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.PriceDropHelperDialogBinding
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding

class PriceDropHelperPopup : PMFragment() {
    private val binding: PriceDropHelperDialogBinding by viewBinding(PriceDropHelperDialogBinding::bind)
    private lateinit var suggestedValue: String
    private lateinit var infoTxt: String
    private lateinit var listingPrice: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        requireArguments().let {
            // Missing keys fall back to empty strings, so the matching text views show blank
            // instead of failing.
            suggestedValue = it.getString("PRICE_DROP_VALUE", "")
            infoTxt = it.getString("PRICE_DROP_INFO", "")
            listingPrice = it.getString("LISTING_PRICE", "")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.price_drop_helper_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.finePrint.text = infoTxt
        binding.listingPrice.text = listingPrice
        binding.suggestedPrice.text = suggestedValue
        // The outer container closes the popup on tap, acting as a touch outside the dialog.
        binding.container.setOnClickListener {
            dismiss()
        }

        binding.applyButton.setOnClickListener { handleApplyClick() }
        binding.cancel.setOnClickListener { dismiss() }
    }

    private fun handleApplyClick() {
        // The click is sent with screen info but with no screen properties.
        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject("button", "apply_suggested_price"),
            eventScreenInfo, null
        )

        val returnBundle = Bundle()
        // The caller reads PRICE_DROP_STATE from the bundle stored under RETURNED_RESULTS; it is
        // always true here, since only the apply path passes a result back.
        returnBundle.putBoolean("PRICE_DROP_STATE", true)
        val intent = Intent()
        intent.putExtra("RETURNED_RESULTS", returnBundle)
        passBackResultsV2(Activity.RESULT_OK, intent)
    }

    override fun getTrackingScreenName(): String {
        return "price_drop_suggestion"
    }
}

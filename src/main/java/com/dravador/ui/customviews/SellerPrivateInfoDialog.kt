/*
 * Tells a seller which of a listing's additional details stay private to them (cost price, SKU,
 * other info), opened from the listing editor. "Got it" closes it and tells the editor.
 */
package com.dravador.ui.customviews

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.DialogSellerPrivateInfoBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.viewBinding

/**
 * It is a PMFragment, not a dialog subclass, and its toolbar is hidden so that the layout's own
 * title heads the page.
 */
class SellerPrivateInfoDialog : PMFragment() {

    /**
     * The binding is tied to the view returned by onCreateView, so it can only be used from
     * onViewCreated on.
     */
    private val binding by viewBinding(DialogSellerPrivateInfoBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Whatever view the base class builds is ignored; this layout is returned instead, and it
        // is what the binding binds to.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_seller_private_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            title.setText(R.string.additional_details_title)
            subtitle.setText(R.string.additional_details_desc)
            costPriceDescription.setText(R.string.additional_details_cost_price_desc)
            skuDescription.setText(R.string.additional_details_sku_desc)
            otherInfoDescription.setText(R.string.additional_details_other_info_desc)
            gotIt.setOnClickListener {
                eventTrackingManager.track("click", Event.getActionObject("button", "got_it"), eventScreenInfo, eventScreenProperties)
                // The result is RESULT_OK with an empty Intent: the editor learns only that the
                // seller acknowledged the details.
                passBackResultsV2(Activity.RESULT_OK, Intent())
            }
        }
    }

    override fun setupToolbar(layoutResourceId: Int) {
        super.setupToolbar(layoutResourceId)
        // The base setup runs first so the toolbar exists, and only then is it hidden.
        toolbar?.visibility = View.GONE
    }

    /**
     * The name this screen is reported under in tracking, including the got_it click.
     */
    override fun getTrackingScreenName() = "seller_private_info"
}

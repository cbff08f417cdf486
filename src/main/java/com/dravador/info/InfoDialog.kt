/*
 * Shows a help screen whose title, message and button label depend on the InfoMode passed in the
 * fragment arguments under "MODE". onCreate reads the mode and the tracking manager, and
 * onViewCreated fills in the text and wires the button to log a click and dismiss. The same mode
 * picks the tracking screen name, and the toolbar is hidden.
 */
package com.dravador.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.DialogInfoBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding

class InfoDialog : PMFragment() {

    private val binding by viewBinding(DialogInfoBinding::bind)

    private lateinit var trackingManager: EventTrackingManager

    private lateinit var infoMode: InfoMode

    override fun onCreate(save: Bundle?) {
        super.onCreate(save)
        // The cast throws if the arguments hold no InfoMode under "MODE"; infoMode must be set
        // here before onViewCreated or getTrackingScreenName reads it.
        infoMode = requireArguments().getSerializable("MODE") as InfoMode
        trackingManager = EventTrackingManager.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, save: Bundle?
    ): View {
        super.onCreateView(inflater, container, save)
        return inflater.inflate(R.layout.dialog_info, container, false)
    }

    override fun onViewCreated(view: View, save: Bundle?) {
        super.onViewCreated(view, save)

        // Each Triple holds string resource ids for the title, message and button label,
        // destructured in that order below.
        val resources = when(infoMode) {
            InfoMode.SUGGESTED_PRICE -> Triple(
                com.dravador.resources.R.string.suggested_price,
                com.dravador.resources.R.string.similar_sold_listing_info,
                com.dravador.resources.R.string.got_it_exclamation
            )
            InfoMode.ITEM_SKU -> Triple(
                com.dravador.resources.R.string.item_sku,
                com.dravador.resources.R.string.item_sku_info,
                com.dravador.resources.R.string.got_it_exclamation
            )
            InfoMode.MY_STORY -> Triple(
                com.dravador.resources.R.string.share_to_stories,
                com.dravador.resources.R.string.share_to_stores_info,
                // string resource id of the action button label
                2131888424
            )
        }

        val (title, message, action) = resources
        binding.title.setText(title)
        binding.message.setText(message)
        binding.done.setText(action)

        // The click is tracked with this screen's info and properties before the dialog is
        // dismissed.
        binding.done.setOnClickListener {
            trackingManager.track(
                "click",
                Event.getActionObject("button", "done"),
                getEventScreenInfo(),
                getEventScreenProperties()
            )
            dismiss()
        }
    }

    /**
     * The nullable cast skips hiding when there is no toolbar.
     */
    override fun setupToolbar(layoutResourceId: Int) {
        super.setupToolbar(layoutResourceId)
        (getToolbar() as View?)?.visibility = View.GONE
    }

    /**
     * This reads the lateinit infoMode, so it throws if called before onCreate has set it.
     */
    override fun getTrackingScreenName(): String {
        return when(infoMode) {
            InfoMode.SUGGESTED_PRICE -> "similar_sold_listings_help"
            InfoMode.ITEM_SKU -> "item_sku_help"
            InfoMode.MY_STORY -> "my_story_help"
        }
    }

}

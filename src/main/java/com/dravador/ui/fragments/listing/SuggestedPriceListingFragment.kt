/*
 * Shows sold listings similar to the one being priced in a two-column grid, under a label giving
 * the suggested min–max price. onCreate reads the price suggestion response from the fragment data
 * and the listing id from the arguments. onViewCreated then fills the grid and label from that
 * response, or backs out if there is none. The same response and id feed the screen's tracking
 * properties. An info button opens the suggested-price help dialog, and it and the back action are
 * both tracked as clicks.
 */
package com.dravador.ui.fragments.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentSuggestedPriceListingBinding
import com.dravador.data_model.adapters.ListingSummaryAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.price.suggester.PriceSuggestionMeta
import com.dravador.data_model.models.price.suggester.PriceSuggestionResponse
import com.dravador.info.InfoDialog
import com.dravador.info.InfoMode
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding

class SuggestedPriceListingFragment : PMFragment() {

    /**
     * Binds the view inflated in onCreateView, so it is usable only from onViewCreated onward.
     */
    private val binding: FragmentSuggestedPriceListingBinding by viewBinding(FragmentSuggestedPriceListingBinding::bind)

    /**
     * Stays null when the fragment data is missing or of another type; onViewCreated then leaves
     * the screen instead of drawing it.
     */
    private var response: PriceSuggestionResponse? = null
    private var listingId: String? = null
    private lateinit var trackingManager: EventTrackingManager

    private val featureManager = FeatureManager.getGlobalFeatureManager()

    /**
     * Every content cell uses one layout, chosen by the updated-grid feature flag each time a view
     * type is requested.
     */
    private val adapterHelper = object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
        override fun getContentViewType(contentPosition: Int): Int {
            return if (featureManager.isUpdatedGridListingEnabled)
                R.layout.listing_summary_item_v2
            else
                R.layout.listing_summary_item
        }

        override fun getHeaderViewType(headerPosition: Int): Int {
            return 0
        }

        override fun getFooterViewType(footerPosition: Int): Int {
            return 0
        }

        override fun getEmptyViewType(position: Int): Int {
            return 0
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackingManager = EventTrackingManager.getInstance()

        // The safe cast gives null rather than throwing when the stored data is not a
        // PriceSuggestionResponse.
        response = getFragmentDataOfType(PriceSuggestionResponse::class.java) as? PriceSuggestionResponse
        listingId = arguments?.getString("LISTING_ID")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_suggested_price_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // NO_CLICK mode keeps the listing cards display-only on this screen.
        val adapter = ListingSummaryAdapter(this, adapterHelper, homeDomain, viewingDomain).apply {
            setMode(ListingSummaryAdapter.Mode.NO_CLICK)
        }

        binding.apply {
            similarSoldList.apply {
                this.adapter = adapter
                layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            }

            similarSoldListingInfo.setOnClickListener {
                // The click is tracked first, then the help dialog opens with
                // InfoMode.SUGGESTED_PRICE under the "MODE" key.
                trackingManager.track(
                        "click",
                        Event.getActionObject("button", "similar_sold_listings_help"),
                        eventScreenInfo,
                        eventScreenProperties
                )
                (requireActivity() as PMActivity).launchAsDialog(
                        bundleOf(
                                "MODE" to InfoMode.SUGGESTED_PRICE
                        ),
                        InfoDialog::class.java,
                        null,
                        this@SuggestedPriceListingFragment,
                        0
                )
            }
        }

        // Runs only when a response was loaded; the whole content list is set at once, so a full
        // notifyDataSetChanged follows.
        response?.let {
            adapter.setContent(it.data)
            adapter.notifyDataSetChanged()

            // A response without meta or a price range throws IllegalStateException here instead
            // of showing a blank label.
            val priceRange = it.meta?.priceRange ?: error("We should not be here without range")
            val minPrice = priceRange.min.getWholeNumberDisplay(homeDomain)
            val maxPrice = priceRange.max.getWholeNumberDisplay(homeDomain)
            // The min and max, shown as whole numbers in the home domain, fill the shared
            // price_range_format string.
            binding.similarSoldListingRange.text = requireContext().getString(com.dravador.resources.R.string.price_range_format, minPrice, maxPrice)
        } ?: run {
            // Without a response there is nothing to show, so the screen pops itself.
            requireActivity().onBackPressed()
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()

        toolbar?.title = getString(com.dravador.resources.R.string.suggested_price)
    }

    /**
     * Logs the back click, then returns whatever the base handling decides.
     */
    override fun handleBack(): Boolean {
        trackingManager.track(
                "click",
                Event.getActionObject("button", "back"),
                eventScreenInfo,
                eventScreenProperties
        )
        return super.handleBack()
    }

    override fun getTrackingScreenName(): String {
        return "similar_sold_listings"
    }

    /**
     * Each property is added only when its source is present, so a missing meta or listing id
     * leaves that key out.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> {
        return super.getTrackingProperties().apply {
            response?.meta?.let {
                put("suggested_price", getSuggestedPriceRange(it))
            }
            listingId?.let {
                put("listing_id", it)
            }
        }
    }

    private fun getSuggestedPriceRange(meta: PriceSuggestionMeta): String {
        // Formats the range exactly like the on-screen label; a null price range throws here, and
        // requireContext needs the fragment to be attached.
        return meta.priceRange!!.let {
            val minPrice = it.min.getWholeNumberDisplay(homeDomain)
            val maxPrice = it.max.getWholeNumberDisplay(homeDomain)
            requireContext().getString(com.dravador.resources.R.string.price_range_format, minPrice, maxPrice)
        }
    }

    companion object {
        /**
         * Number of columns in the similar-sold grid.
         */
        private const val SPAN_COUNT = 2
    }
}

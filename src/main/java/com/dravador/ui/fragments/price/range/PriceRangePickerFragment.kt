/*
 * Shows a list where the user picks price ranges for the current domain and returns the chosen
 * ranges as JSON in a result intent. onCreate reads the domain's price filters and currency from
 * the domain cache, decodes any earlier selection from the arguments, and builds the view model
 * and the adapter; the adapter's callbacks send user input straight to the view model.
 * onViewCreated observes the view model to rebuild the list's header (all prices), body (ranges)
 * and footer (custom range), and handles one-shot events. The Done button logs a tracking event
 * and then asks the view model to apply, which can end in the Finish event.
 */
package com.dravador.ui.fragments.price.range

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.core.EventObserver
import com.dravador.core.string.getString
import com.dravador.data_model.models.toNew
import com.dravador.data_model.models.PMCurrency
import com.dravador.data_model.models.price.PriceRange
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.CurrencyUtils
import com.dravador.utils.cache.DomainListCacheHelper
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.json.gson
import com.dravador.utils.tracking.mergeWith

class PriceRangePickerFragment : PMFragment() {

    private lateinit var priceRangeViewModel: PriceRangePickerViewModel
    private lateinit var currentDomainCurrency: PMCurrency
    private lateinit var priceFilterAdapter: PriceFilterAdapter

    private lateinit var domainCacheHelper: DomainListCacheHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val pmAppplication = PMApplication.getApplicationObject(context)
        domainCacheHelper = fragmentComponent.domainListCacheHelper

        // requireNotNull throws if no domain is cached for the current domain id, or if its
        // currency code gives no currency, so the fragment fails in onCreate rather than showing
        // an empty picker.
        val priceFilters = requireNotNull(domainCacheHelper.getDomain(userExperienceHandler.domainId))
        currentDomainCurrency = requireNotNull(CurrencyUtils.getCurrency(priceFilters.currencyCode, pmAppplication))
        val homeDomain = requireNotNull(this.homeDomain)

        // The argument holds the same JSON list format that the Finish branch writes, so a
        // returned selection can be passed back in to preselect it. TypeToken keeps the generic
        // List<PriceRange> type that erasure would otherwise drop.
        val preSelectedPriceFilters = arguments?.getString(ARGUMENT_SELECTED_PRICE_FILTERS)?.let { json ->
            val listType = object : TypeToken<List<PriceRange>>() {}.type
            gson.fromJson<List<PriceRange>>(json, listType)
        }

        val viewingDomain = requireNotNull(this.viewingDomain)

        // The factory is used only when this fragment has no view model yet. A recreated fragment
        // gets the existing one, which keeps its state. A null range list and a missing argument
        // both become empty lists.
        priceRangeViewModel = ViewModelProvider(
            this,
            PriceRangePickerViewModelFactory(
                priceFilters.searchPriceRanges ?: emptyList(),
                preSelectedPriceFilters ?: emptyList(),
                homeDomain,
                viewingDomain.toNew(),
                currentDomainCurrency
            )
        ).get(PriceRangePickerViewModel::class.java)

        // Range rows sit after the header rows, so with the single "all prices" header, tapping
        // adapter position 3 reports range index 2 to the view model.
        priceFilterAdapter = PriceFilterAdapter(
            context,
            fragmentComponent.fonts,
            currentDomainCurrency.symbol,
            homeDomain,
            priceRangeViewModel::onMinPriceTextChanged,
            priceRangeViewModel::onMaxPriceTextChanged,
            priceRangeViewModel::onAllPriceClicked,
            priceRangeViewModel::onCustomPriceRangeClicked
        ) { position ->
            // Adapter positions include the header rows
            priceRangeViewModel.onPriceRangeTapped(position - priceFilterAdapter.headerCount())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_price_range_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // The layoutParams cast assumes the list's parent is a FrameLayout and throws otherwise.
        val priceRangeList = view.findViewById<RecyclerView>(R.id.price_range_list).apply {

            (layoutParams as FrameLayout.LayoutParams).let { params ->
                setPadding(0, 0, 0, 0)
                params.topMargin = 0
            }

            background = null

            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = priceFilterAdapter
        }

        with(priceRangeViewModel) {
            // Clearing the headers before adding keeps at most one header, so headerCount() stays
            // valid for the tap offset and the range notification below.
            allPrice.observe(viewLifecycleOwner) {
                priceFilterAdapter.clearHeaders()
                priceFilterAdapter.addHeaderItemAndNotify(it, R.layout.item_price_range_all)
                hideKeyboard()
            }

            priceRange.observe(viewLifecycleOwner) {
                // Only the body rows after the headers are notified, so the header and footer are
                // not rebound.
                priceFilterAdapter.setContent(it, R.layout.item_price_range)
                priceFilterAdapter.notifyItemRangeChanged(priceFilterAdapter.headerCount(), it.size)
                hideKeyboard()
            }

            customPriceRangeInfo.observe(viewLifecycleOwner) {
                priceFilterAdapter.clearFooters()
                priceFilterAdapter.addFooterItem(it, R.layout.item_price_range_custom)
                priceFilterAdapter.notifyDataSetChanged()
                // When the custom range row is selected, the keyboard is raised for whichever view
                // currently has focus.
                if (it.isSelected) showKeyboard(view?.findFocus())
            }

            uiEvent.observe(viewLifecycleOwner, EventObserver { event ->
                when (event) {
                    is PriceRangePickerViewModel.UIEvent.ValidationError -> {
                        showAlertMessage(getString(R.string.oops), getString(context, event.message))
                    }

                    is PriceRangePickerViewModel.UIEvent.Finish -> {
                        // The ranges are stored as JSON under "PRICE_LIST" inside a bundle placed
                        // in the "RETURNED_RESULTS" extra, and returned with RESULT_OK.
                        val returnIntent = Intent()
                        val bundle = Bundle().apply {

                            val tempPriceRangeList =
                                event.selectedPriceRanges
                            val priceRangeListJsonType = object : TypeToken<List<PriceRange>>(){}.type
                            val json = gson.toJson(tempPriceRangeList, priceRangeListJsonType)
                            putString("PRICE_LIST", json)
                            returnIntent.putExtra("RETURNED_RESULTS", this)
                        }
                        passBackResultsV2(Activity.RESULT_OK, returnIntent)
                    }
                }
            })
        }

        // Hide the keyboard while the list is being dragged
        priceRangeList.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                hideKeyboard()
            }

            // Returning false leaves the touch unconsumed, so the list still scrolls and its rows
            // still get taps.
            false
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Tracking runs before onApplyClicked, so every tap is logged, even one that ends in a
        // validation error.
        toolbar.setNextActionButton(getString(R.string.done)) {
            hideKeyboard()

            val content = EventProperties<String, Any>().apply {
                put("content", priceRangeViewModel.getSelectedPricesAsCSV())
            }

            // The selected prices are sent as CSV under "content", merged with this screen's
            // standard properties.
            EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", "apply"),
                eventScreenInfo,
                content.mergeWith(eventScreenProperties))

            priceRangeViewModel.onApplyClicked()
        }.setText(getString(R.string.done))
        setTitle(R.string.price)
    }

    /**
     * This is the screen name reported in tracking events.
     */
    override fun getTrackingScreenName(): String {
        return "select_price"
    }

    companion object {
        const val ARGUMENT_SELECTED_PRICE_FILTERS = "ARGUMENT_SELECTED_PRICE_FILTERS"
    }
}

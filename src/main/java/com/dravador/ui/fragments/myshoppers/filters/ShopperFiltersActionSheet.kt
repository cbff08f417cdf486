/*
 * Shows a sheet of three checkboxes for filtering shoppers and passes the chosen filters back to
 * the caller. onCreate reads the current ShopperFilters from the arguments and builds the view
 * model before onViewCreated fills in the checkboxes from it. Ticking a checkbox only sends a
 * tracking event; the filters change only when Apply hands all three states to the view model. The
 * view model answers with a ReturnResult event, and this sheet wraps the result in an Intent and
 * passes it back with RESULT_OK.
 */
package com.dravador.ui.fragments.myshoppers.filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.lifecycle.ViewModelProvider

import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetShopperFiltersBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.myshoppers.model.ShopperFilters
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.viewBinding

import kotlinx.coroutines.flow.onEach

class ShopperFiltersActionSheet: PMFragment() {

    private val binding by viewBinding(ActionSheetShopperFiltersBinding::bind)
    private lateinit var viewModel: ShopperFiltersViewModel

    override fun getTrackingScreenName(): String = "filters"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)

        val arguments = requireArguments()

        // Create the view model
        val currentShopperFilters = arguments.getParcelable<ShopperFilters>("FILTER_VALUES") ?: throw IllegalArgumentException("Parcelable for \"FILTER_VALUES\" not found.")
        // The factory is needed because the view model takes the filters as a constructor
        // argument.
        val shopperFiltersViewModelProviderFactory = ShopperFiltersViewModelFactory(currentShopperFilters)
        // ViewModelProvider keeps the same instance for this fragment across configuration
        // changes, so the factory's filters are only used when the model is first created.
        viewModel = ViewModelProvider(this, shopperFiltersViewModelProviderFactory)[ShopperFiltersViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The layout must match ActionSheetShopperFiltersBinding, because the binding is attached
        // to this inflated view.
        return inflater.inflate(R.layout.action_sheet_shopper_filters, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup all the checkboxes
        val currentFilters = viewModel.shopperFilters
        // The checkboxes are set before their listeners are attached, so setting the starting
        // values sends no tracking events.
        binding.likersCheckBox.isChecked  = currentFilters.isByLikers
        binding.bundlesCheckBox.isChecked =  currentFilters.isByBundlers
        binding.pastBuyersCheckBox.isChecked = currentFilters.isByPastBuyers

        // Track changes in checkboxes
        binding.likersCheckBox.setOnCheckedChangeListener {buttonView, _ -> onCheckedChange(buttonView)}
        binding.bundlesCheckBox.setOnCheckedChangeListener { buttonView, _ -> onCheckedChange(buttonView)}
        binding.pastBuyersCheckBox.setOnCheckedChangeListener{ buttonView, _ -> onCheckedChange(buttonView)}

        // The checkboxes are read when Apply is tapped, so the result holds their final state no
        // matter how often they were toggled.
        binding.apply.setOnClickListener {
            // Grab values from checkboxes
            val isLikersChecked = binding.likersCheckBox.isChecked
            val isBundlersChecked = binding.bundlesCheckBox.isChecked
            val isPastBuyersChecked = binding.pastBuyersCheckBox.isChecked

            // Named arguments keep each value matched to the right parameter, since the view
            // model's parameter order differs from the order of the reads above.
            viewModel.handleFilterSelections(
                isLikersChecked = isLikersChecked,
                isPastBuyersChecked = isPastBuyersChecked,
                isBundlersChecked = isBundlersChecked
            )
        }

        // Observe the ui events
        viewModel.uiEvents
            .onEach { action ->
                when (action) {
                    is ShopperFiltersViewModel.FiltersUiEvent.ReturnResult -> {
                        // The result uses the same "FILTER_VALUES" key that onCreate reads from
                        // the arguments.
                        val bundle = Intent().apply {
                            putExtra("FILTER_VALUES", action.shopperFilters)
                        }
                        // Return back the new set of filters
                        passBackResultsV2(Activity.RESULT_OK, bundle)
                    }
                }
            }
            .observeUiEventIn(viewLifecycleOwner)

    }

    private fun onCheckedChange(buttonView: CompoundButton) {

        // Only the three checkboxes above register this handler; any other id throws
        // IllegalStateException.
        val elementName = when(buttonView.id) {
            binding.likersCheckBox.id -> "likers"
            binding.bundlesCheckBox.id -> "bundlers"
            binding.pastBuyersCheckBox.id -> "past_buyers"

            else -> throw IllegalStateException("Unkown checkbox")
        }

        trackClick(elementName)

    }

    /**
     * Sends a "click" event with a button action object named by elementName, together with the
     * screen info and properties of this fragment.
     */
    private fun trackClick(elementName: String) {
        fragmentComponent.eventTrackingManager.track(
            "click",
            Event.getActionObject("button", elementName),
            eventScreenInfo,
            eventScreenProperties
        )
    }

}

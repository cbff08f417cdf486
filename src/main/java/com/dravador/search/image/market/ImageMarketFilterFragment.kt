/*
 * The market choice of the image search: lists the markets a photo search can be narrowed to,
 * with the one given under MARKET checked. Done returns the checked market's id under RESULT with
 * RESULT_OK; back returns RESULT_CANCELED.
 */
package com.dravador.search.image.market

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FragmentImageMarketFilterBinding
import com.dravador.app.databinding.ItemSimpleCheckBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.font.Fonts
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class ImageMarketFilterFragment : PMFragment() {

    /**
     * The view model comes from its own Factory, which is given this fragment, and it is scoped to
     * this fragment.
     */
    private val viewModel: ImageMarketFilterViewModel by viewModels { ImageMarketFilterViewModel.Factory(this) }
    private val binding by viewBinding(FragmentImageMarketFilterBinding::bind)

    /**
     * Becomes true once a result has been passed back, whether from a view-model event or a first
     * back press. After that, back presses go to the default handling instead of passing a second
     * result.
     */
    private var resultPassing = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super call keeps the base fragment's set-up. The layout is inflated without
        // attaching it, and the binding delegate later binds to the returned view.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_image_market_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row reports a tap as an Int, which is handed straight to onSelect. The view model
        // then answers with a new state whose items show the new check.
        val adapter = MarketsAdapter(fragmentComponent.fonts) { viewModel.onSelect(it) }
        binding.markets.layoutManager = LinearLayoutManager(requireContext())
        binding.markets.adapter = adapter
        // Every state replaces the adapter's whole item list, and only then is a pending event
        // handled.
        viewModel.uiState.onEach { state ->
            adapter.items = state.items
            // resultPassing is set before the result goes back, so a back press that follows takes
            // the default path. The event is then cleared through the view model.
            state.event?.let { event ->
                resultPassing = true
                when (event) {
                    is Event.Success -> passBackResultsV2(RESULT_OK, Intent().putExtra("RESULT", event.marketId))
                    Event.Cancel -> passBackResultsV2(RESULT_CANCELED, Intent())
                }
                viewModel.clearEvent()
            }
        }.observeOnStartIn(viewLifecycleOwner)
        // One-off UI events, as opposed to state, go to the shared default handling for the view's
        // lifetime.
        viewModel.uiEvents.onEach { handleDefaults(it) }.observeOnStartIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Done only tells the view model. The result itself comes back later as a Success or
        // Cancel event in uiState.
        toolbar.setNextActionButton(getString(com.dravador.resources.R.string.done)) { viewModel.onDone() }
    }

    override fun handleBack(): Boolean {
        // The first back press passes RESULT_CANCELED and consumes the press by returning true.
        // Any back press after a result has been passed is left to the base class.
        return if (resultPassing) {
            super.handleBack()
        } else {
            resultPassing = true
            passBackResultsV2(RESULT_CANCELED, Intent())
            true
        }
    }

    override fun getTrackingScreenName(): String = "select_market"

    private class MarketsAdapter(
        private val fonts: Fonts,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.Adapter<MarketFilterItemViewHolder>() {

        /**
         * Assigning a new list replaces the old one and redraws every row, with no diffing.
         */
        var items: List<MarketFilterItem> = emptyList()
            @android.annotation.SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Every row holder is given the same fonts and the same click callback.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MarketFilterItemViewHolder(
            ItemSimpleCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false), fonts, onClick
        )

        /**
         * bind also receives the row's position.
         */
        override fun onBindViewHolder(holder: MarketFilterItemViewHolder, position: Int) =
            holder.bind(items[position], position)

        override fun getItemCount(): Int = items.size
    }
}

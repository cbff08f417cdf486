/*
 * The listing editor's country-of-origin picker: the home domain's countries, the current choice
 * (under "selected_country_of_origin") ticked. A tap hands the picked country back under the same
 * key.
 */
package com.dravador.listing.editor.countryoforigin

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FragmentCountryOfOriginBinding
import com.dravador.app.databinding.ItemCountryOfOriginBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.listing.editor.countryoforigin.models.CountryOfOriginUiData
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

/**
 * Reads the current country from its arguments in onCreate and builds the view model from it and
 * the home domain. The list comes from the view model's uiModel, and a tap goes to the view model.
 * The picked country is returned only when the view model emits PassBackResultUiEvent.
 */
class CountryOfOriginFragment : PMFragment() {

    private lateinit var viewModel: CountryOfOriginViewModel
    private val binding by viewBinding(FragmentCountryOfOriginBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment cannot open without the argument: requireNotNull throws
        // IllegalArgumentException with this message if it is missing.
        val selected = requireNotNull(requireArguments().countryOfOrigin(KEY)) {
            "Parcelable for \"$KEY\" not found."
        }
        // homeDomain must already be set when onCreate runs, or requireNotNull throws.
        val factory = CountryOfOriginViewModelFactory(requireNotNull(homeDomain), selected)
        viewModel = ViewModelProvider(this, factory)[CountryOfOriginViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_country_of_origin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created again for each new view, and each row's tap is routed to the view
        // model.
        val adapter = CountryAdapter(viewModel::onCountryOfOriginClicked)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner stops list updates once the view is destroyed.
        viewModel.uiModel.observe(viewLifecycleOwner) { adapter.submitList(it.list) }
        // Only the pass-back event is handled here; every other event goes to handleDefaults.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is CountryOfOriginViewModel.PassBackResultUiEvent -> passBackResultsV2(
                    Activity.RESULT_OK,
                    Intent().putExtra(KEY, event.selectedCountryOfOrigin)
                )
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.country_of_origin)
    }

    override fun getTrackingScreenName(): String = "listing_country_of_origin"

    /**
     * From API 33 the typed getParcelable is used. Older versions use the untyped call, and its
     * result is returned as CountryOfOrigin?.
     */
    private fun Bundle.countryOfOrigin(key: String): CountryOfOrigin? =
        if (Build.VERSION.SDK_INT >= 33) {
            getParcelable(key, CountryOfOrigin::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable(key)
        }

    /**
     * Rows are the view model's CountryOfOriginUiData items, each holding a country and whether it
     * is the one selected.
     */
    private class CountryAdapter(
        private val onClick: (CountryOfOrigin) -> Unit
    ) : ListAdapter<CountryOfOriginUiData, CountryAdapter.Holder>(diffCallback) {

        class Holder(val binding: ItemCountryOfOriginBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemCountryOfOriginBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            with(holder.binding.countryOfOrigin) {
                text = item.countryOfOrigin.displayName
                // The current choice carries a tick at its end.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, if (item.isSelected) com.dravador.resources.R.drawable.icon_selected else 0, 0
                )
                // The listener is set again on each bind, so a recycled row reports the country it
                // shows now.
                setOnClickListener { onClick(item.countryOfOrigin) }
            }
        }

        companion object {
            private val diffCallback = object : DiffUtil.ItemCallback<CountryOfOriginUiData>() {
                // Rows are matched by country id. Contents are compared with equals, so a change
                // to isSelected rebinds the row and moves the tick.
                override fun areItemsTheSame(oldItem: CountryOfOriginUiData, newItem: CountryOfOriginUiData) =
                    oldItem.countryOfOrigin.id == newItem.countryOfOrigin.id

                override fun areContentsTheSame(oldItem: CountryOfOriginUiData, newItem: CountryOfOriginUiData) =
                    oldItem == newItem
            }
        }
    }

    private companion object {
        /**
         * The same key is used to read the argument and to put the result extra.
         */
        const val KEY = "selected_country_of_origin"
    }
}

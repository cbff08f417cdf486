/*
 * The bundle filter sheet: lists the bundle filters with the one given under SELECT_ID checked,
 * and returns the tapped filter's id under SELECT_ID in a RETURNED_RESULTS bundle with RESULT_OK.
 * The close button leaves without a result.
 */
package com.dravador.ui.fragments.poshbundlesfilter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetBundlesFilterBinding
import com.dravador.app.databinding.BundlesFilterItemBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding

/**
 * requireArguments throws when the sheet is opened without arguments, since the view model is
 * built from them. Each ui the view model publishes is drawn as a new adapter, and a tapped row
 * travels through onInteraction to become the result.
 */
class MyPoshBundlesFilterActionSheet : PMFragment() {

    private val binding by viewBinding(ActionSheetBundlesFilterBinding::bind)
    private lateinit var viewModel: MyPoshBundlesFilterViewModel

    override fun getTrackingScreenName(): String = "bundle_filter"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action bar is hidden because the sheet draws its own toolbar, pmToolBar, which
        // carries the close button.
        hideActionBar(true)
        viewModel = ViewModelProvider(
            this,
            MyPoshBundlesFilterViewModel.Factory(this, requireArguments())
        )[MyPoshBundlesFilterViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.action_sheet_bundles_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pmToolBar.setCloseIcon()
        // Closing passes RESULT_CANCELED with an empty Intent, so the caller finds no
        // RETURNED_RESULTS and no SELECT_ID.
        binding.pmToolBar.setLeftButtonOnClickListener { passBackResultsV2(Activity.RESULT_CANCELED, Intent()) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Each new ui replaces the adapter outright instead of updating the list in the old one.
        viewModel.myPoshBundlesFilterUi.observe(viewLifecycleOwner) { ui ->
            binding.recyclerView.adapter = FilterAdapter(ui.filterOptionsList, ::onInteraction)
        }
    }

    /**
     * OnFilterSelected is the only interaction handled. It ends the sheet at once with the tapped
     * id.
     */
    private fun onInteraction(interaction: MyPoshBundlesFilterInteraction) {
        when (interaction) {
            is MyPoshBundlesFilterInteraction.OnFilterSelected -> passBackResultsV2(
                Activity.RESULT_OK,
                Intent().putExtra("RETURNED_RESULTS", bundleOf("SELECT_ID" to interaction.filterId))
            )
        }
    }

    /**
     * The list is fixed for the adapter's life; a new ui brings a new adapter. Binding and tap
     * handling live in MyPoshBundlesFilterViewHolder, which gets the callback.
     */
    private class FilterAdapter(
        private val items: List<MyPoshBundlesFilterItem>,
        private val onInteraction: (MyPoshBundlesFilterInteraction) -> Unit
    ) : RecyclerView.Adapter<MyPoshBundlesFilterViewHolder>() {

        /**
         * Every holder receives the same onInteraction callback, so a tap on any row reaches
         * onInteraction in the fragment.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyPoshBundlesFilterViewHolder(
            BundlesFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onInteraction
        )

        override fun onBindViewHolder(holder: MyPoshBundlesFilterViewHolder, position: Int) =
            holder.onBind(items[position])

        override fun getItemCount(): Int = items.size
    }
}

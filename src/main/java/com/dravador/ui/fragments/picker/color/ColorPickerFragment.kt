/*
 * The color picker screen: lists the colors given under "ALL_COLORS_LIST" with the ones under
 * "SELECTED_COLORS_LIST" checked, in the mode given under "COLOR_PICKER_MODE". ColorPickerViewModel
 * keeps the selection; this screen returns the chosen colors to the caller under "RETURNED_RESULTS"
 * (as DATA_SELECTED, as a COLOR_LIST JSON string and with COLOR_CHANGED), or opens a search for the
 * tapped color in search mode.
 */
package com.dravador.ui.fragments.picker.color

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.ColorPickerAllHeaderBinding
import com.dravador.app.databinding.ColorPickerFragmentBinding
import com.dravador.app.databinding.ColorPickerItemBinding
import com.dravador.core.EventObserver
import com.dravador.data_model.models.PoshColor
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.picker.color.models.AllColorsInfo
import com.dravador.ui.fragments.picker.color.models.BaseColorInfo
import com.dravador.ui.fragments.picker.color.models.ColorInfo
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.StringUtils
import com.dravador.utils.view.getString
import com.dravador.utils.view.showAutoHideMessage

/**
 * Three inputs meet here: setupToolbar reads mode, a lateinit property set in onCreate, so it
 * would throw if the toolbar were set up before onCreate. Each row tap reaches the view model only
 * as a list position. The view model's events then decide whether the screen returns colors to its
 * caller or opens a search.
 */
class ColorPickerFragment : PMFragment() {

    private lateinit var mode: ColorPickerMode
    private lateinit var viewModel: ColorPickerViewModel
    /**
     * The adapter is built with the fragment, before viewModel is assigned. This is safe only
     * because the lambda reads viewModel when a row is tapped, and by then onCreate has run.
     */
    private val adapter = ColorAdapter { position -> viewModel.onColorSelected(position) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The cast to ColorPickerMode? turns a missing key into null, and requireNotNull then
        // throws IllegalArgumentException with the message below. A value of some other type fails
        // the cast itself with ClassCastException.
        mode = requireNotNull(args.getSerializable("COLOR_PICKER_MODE") as ColorPickerMode?) {
            "Serializable for \"COLOR_PICKER_MODE\" not found."
        }
        // Only the search mode carries a filter model.
        val filterModel = args.getString("FILTER_MODEL")?.let {
            // The argument is a JSON string. It is parsed here once and handed to the view model;
            // when the key is absent, filterModel stays null.
            StringUtils.fromJson(it, SearchFilterModel::class.java)
        }
        // The arguments are the factory's default state, so the SavedStateHandle starts out
        // holding them. The mode and filter model are passed straight to the view model's
        // constructor.
        val factory = object : AbstractSavedStateViewModelFactory(this@ColorPickerFragment, args) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                ColorPickerViewModel(mode, filterModel, handle) as T
        }
        // The provider is scoped to this fragment, so a configuration change returns the existing
        // view model and the factory is not run again.
        viewModel = ViewModelProvider(this, factory)[ColorPickerViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.color_picker_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is made fresh from the view each time and never stored, so nothing holds the
        // old view after it is destroyed.
        val binding = ColorPickerFragmentBinding.bind(view)
        binding.colorPickerRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.colorPickerRecyclerView.adapter = adapter

        // Every list from the view model replaces the adapter's whole list; rows are not diffed.
        viewModel.colorInfoLiveData.observe(viewLifecycleOwner) { adapter.setItems(it) }
        // A null selectedColor, as for the all colors row, becomes an empty list through
        // listOfNotNull. The caller then gets RESULT_OK with no colors, not a list holding null.
        viewModel.uiEvent.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is UiEvent.SingleItemModeReturnResult ->
                    returnColors(listOfNotNull(event.selectedColor), event.isColorChanged)
                is UiEvent.MultiItemModeReturnResults ->
                    returnColors(event.selectedColors, event.isColorChanged)
                is UiEvent.SingleItemModeLaunchSearch -> launchSearch(event.searchFilterModel)
                is UiEvent.Error -> showAutoHideMessage(event.errorMessage)
            }
        })
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.select_color)
        // Only the multi-color mode waits for Done; the single modes answer on the tap.
        if (mode == ColorPickerMode.MULTI_COLOR) {
            // Done only notifies the view model. The result arrives later as a
            // MultiItemModeReturnResults event.
            toolbar?.setNextActionButton(getString(com.dravador.resources.R.string.done)) {
                viewModel.onDoneClicked()
            }
        }
    }

    override fun getTrackingScreenName() = "color_picker"

    /**
     * The same colors go out twice, as a parcelable list and as a JSON string, so a caller can
     * read either form. The view model's changed flag travels with them unchanged.
     */
    private fun returnColors(colors: List<PoshColor>, isColorChanged: Boolean) {
        val results = Bundle().apply {
            putParcelableArrayList("DATA_SELECTED", ArrayList(colors))
            putString("COLOR_LIST", StringUtils.toJson(colors))
            putBoolean("COLOR_CHANGED", isColorChanged)
        }
        // The results bundle is wrapped under RETURNED_RESULTS with RESULT_OK, whatever the colors
        // are, including an empty list.
        passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("RETURNED_RESULTS", results))
    }

    /**
     * The search opens as a new screen on the parent activity, and the picker passes no result
     * back in this path.
     */
    private fun launchSearch(searchFilterModel: SearchFilterModel) {
        val bundle = Bundle()
        bundle.putParcelable(
            "SEARCH_MODE",
            SearchResultsFragment.addSearchAndFacetPayloadsToBundle(
                searchFilterModel,
                // No sort of its own: the search results use their default order.
                null,
                "clr"
            )
        )
        // The payload built above goes under SEARCH_MODE, the key the search results screen is
        // launched with.
        parentActivity.launchFragment(bundle, SearchResultsFragment::class.java, null)
    }

    /**
     * One row per color, after an "all colors" row in the single color mode; a tap passes the
     * row's position to the view model.
     */
    private class ColorAdapter(
        private val onClick: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<BaseColorInfo> = emptyList()

        /**
         * notifyDataSetChanged rebinds every row, so each setItems redraws the whole list.
         */
        fun setItems(newItems: List<BaseColorInfo>) {
            items = newItems
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * View type 0 marks the all colors row and 1 every other row. onCreateViewHolder inflates
         * by these same numbers, so the two must change together.
         */
        override fun getItemViewType(position: Int) = if (items[position] is AllColorsInfo) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = if (viewType == 0) {
                ColorPickerAllHeaderBinding.inflate(inflater, parent, false).root
            } else {
                ColorPickerItemBinding.inflate(inflater, parent, false).root
            }
            // The holder is bare. onBindViewHolder binds the row's layout again from itemView on
            // every bind.
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only the two known row kinds set any views. A row of any other kind binds nothing
            // but still gets the tap listener below.
            when (val item = items[position]) {
                is AllColorsInfo -> {
                    val row = ColorPickerAllHeaderBinding.bind(holder.itemView)
                    row.selectedCheckMark.isVisible = item.isSelected
                }
                is ColorInfo -> {
                    val row = ColorPickerItemBinding.bind(holder.itemView)
                    row.label.text = item.color.name
                    // An rgb value that is not a color leaves the swatch as it is.
                    runCatching { Color.parseColor(item.color.rgb) }
                        .onSuccess { row.colorImage.setColorFilter(it) }
                    row.selectedCheckMark.isVisible = item.isSelected
                }
            }
            // The position is read when the row is tapped, not when it was bound, so a row that
            // has moved reports its current index. A row with NO_POSITION, one no longer in the
            // adapter, ignores the tap.
            holder.itemView.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
        }
    }
}

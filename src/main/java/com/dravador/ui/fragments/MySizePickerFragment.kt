/*
 * Picks sizes of one category from its size sets, in one of two modes (MODE, passed as its ordinal
 * or the enum itself): SEARCH_FILTER, for the search filters, adds the My Size choice; MY_SIZE
 * edits the user's own sizes. The MySizePickerInfo the caller launches it with holds the category,
 * its size sets and the sizes already chosen. Done hands back, under RETURNED_RESULTS:
 * SIZE_CHANGED, SIZE_LIST (the chosen sizes as JSON), DATA_SELECTED (the category as JSON) and
 * MYSIZE_SWITCH_STATE. Opened with a FILTER_MODEL (a search filter model as JSON) instead of for a
 * result, Done runs that search with the chosen sizes.
 */
package com.dravador.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.app.databinding.SizeGridItemPickerNewBinding
import com.dravador.app.databinding.SizeGridSelectorRowBinding
import com.dravador.data_model.models.PMSizeItem
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.StringUtils
import com.dravador.utils.meta_data.MySizePickerInfo
import com.dravador.utils.view.viewBinding
import com.google.gson.reflect.TypeToken

class MySizePickerFragment : PMFragment() {

    /**
     * Callers pass the mode as its ordinal, so the order of these constants is part of the
     * contract.
     */
    enum class MODE { SEARCH_FILTER, MY_SIZE }

    private val binding by viewBinding(SizeGridItemPickerNewBinding::bind)

    private var mode = MODE.SEARCH_FILTER
    private var info = MySizePickerInfo()
    private val selected = mutableListOf<PMSizeItem>()
    private var mySizeOn = false
    private var sizeChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode = when (val arg = arguments?.get("MODE")) {
            is MODE -> arg
            is Int -> MODE.values().getOrElse(arg) { MODE.SEARCH_FILTER }
            else -> MODE.SEARCH_FILTER
        }
        getFragmentDataOfType(MySizePickerInfo::class.java)?.let { info = it }

        val saved = savedInstanceState?.getString("SIZE_LIST")
        if (saved != null) {
            selected.addAll(StringUtils.fromJson<List<PMSizeItem>>(saved, sizeListType).orEmpty())
            mySizeOn = savedInstanceState.getBoolean("MYSIZE_SWITCH_STATE")
            sizeChanged = savedInstanceState.getBoolean("SIZE_CHANGED")
        } else {
            selected.addAll(info.selectedItems.orEmpty())
            mySizeOn = mode == MODE.SEARCH_FILTER && info.bIsMySizeEnabled
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.size_grid_item_picker_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            allSizeText.setText(R.string.all_sizes)
            mySizeText.setText(R.string.my_size)
            mySizeContainer.visibility = if (mode == MODE.SEARCH_FILTER) View.VISIBLE else View.GONE
            allSizeContainer.visibility = if (mode == MODE.SEARCH_FILTER) View.VISIBLE else View.GONE
            setMySizeLayout.visibility = View.GONE
            // Without size sets there is nothing to pick until a category is chosen.
            selectCategoryLayout.visibility = if (info.sizeSets.isNullOrEmpty()) View.VISIBLE else View.GONE
            selectCategoryLayoutTopMargin.visibility = selectCategoryLayout.visibility

            allSizeContainer.setOnClickListener {
                selected.clear()
                mySizeOn = false
                sizeChanged = true
                render()
            }
            mySizeContainer.setOnClickListener {
                mySizeOn = !mySizeOn
                if (mySizeOn) selected.clear()
                sizeChanged = true
                render()
            }
        }
        render()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("SIZE_LIST", StringUtils.toJson(selected))
        outState.putBoolean("MYSIZE_SWITCH_STATE", mySizeOn)
        outState.putBoolean("SIZE_CHANGED", sizeChanged)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.size)
        toolbar?.setNextActionButton(getString(R.string.done)) { done() }
    }

    override fun getTrackingScreenName(): String =
        if (mode == MODE.MY_SIZE) "my_size_picker" else "size_filter"

    /** Draws the check marks and one row of size chips for each size set, chosen ones selected. */
    private fun render() {
        val inflater = LayoutInflater.from(requireContext())
        with(binding) {
            allSizeCheckmark.visibility = if (selected.isEmpty() && !mySizeOn) View.VISIBLE else View.INVISIBLE
            mysizeCheckmark.visibility = if (mySizeOn) View.VISIBLE else View.INVISIBLE
            gridContainer.removeAllViews()
            for (sizeSet in info.sizeSets.orEmpty()) {
                val row = SizeGridSelectorRowBinding.inflate(inflater, gridContainer, false)
                row.title.text = sizeSet.name
                for (size in sizeSet.sizes.orEmpty()) {
                    row.sizesGridContainer.addView(sizeChip(size))
                }
                gridContainer.addView(row.root)
            }
        }
    }

    private fun sizeChip(size: PMSizeItem): TextView {
        val context = requireContext()
        val isChosen = selected.any { it.id == size.id }
        val padding = resources.getDimensionPixelSize(R.dimen.size_chip_padding)
        return TextView(context).apply {
            text = size.sizeDisplay
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            isSelected = isChosen
            setTextColor(ContextCompat.getColor(context, if (isChosen) R.color.white else R.color.black))
            setBackgroundColor(ContextCompat.getColor(context, if (isChosen) R.color.burgundy else R.color.gray200))
            setOnClickListener { toggle(size) }
        }
    }

    /** Picking a size leaves My Size, which stands for the user's saved sizes instead. */
    private fun toggle(size: PMSizeItem) {
        if (!selected.removeAll { it.id == size.id }) selected.add(size)
        mySizeOn = false
        sizeChanged = true
        render()
    }

    private fun done() {
        val filterModelJson = arguments?.getString("FILTER_MODEL")
        if (filterModelJson != null) {
            launchSearch(filterModelJson)
            return
        }
        val results = Bundle().apply {
            putBoolean("SIZE_CHANGED", sizeChanged)
            putString("SIZE_LIST", StringUtils.toJson(selected))
            putString("DATA_SELECTED", StringUtils.toJson(info.currentCategory))
            putBoolean("MYSIZE_SWITCH_STATE", mySizeOn)
        }
        passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("RETURNED_RESULTS", results))
    }

    /** The listing's search with the chosen sizes, as the listing page runs its own size search. */
    private fun launchSearch(filterModelJson: String) {
        val filterModel = StringUtils.fromJson(filterModelJson, SearchFilterModel::class.java) ?: return
        filterModel.enableMySizeFilter(mySizeOn)
        selected.forEach { filterModel.filters.addSize(it) }
        val bundle = Bundle()
        bundle.putParcelable(
            "SEARCH_MODE",
            SearchResultsFragment.addSearchAndFacetPayloadsToBundle(
                filterModel,
                fragmentComponent.featureManager.getAppListingDefaultSort(),
                "dir"
            )
        )
        parentActivity.launchFragment(bundle, SearchResultsFragment::class.java, null)
    }

    companion object {
        private val sizeListType = object : TypeToken<List<PMSizeItem>>() {}.type
    }
}

/*
 * The rows of the onboarding brands step: a header, then either a retry row or the suggested
 * brands' logos (a followed brand shows selected) and a row that opens every brand. Taps go to the
 * screen through the three listeners.
 */
package com.dravador.ui.fragments.onramp.brands

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.BrandsHeaderItemBinding
import com.dravador.app.databinding.BrandsRetryItemBinding
import com.dravador.app.databinding.BrandsSelectionItemBinding
import com.dravador.app.databinding.BrandsViewallItemBinding
import com.dravador.ui.fragments.onramp.brands.OnRampBrandsViewModel.OnRampBrandsUiModel

/**
 * The header, retry and view-all rows are single objects, while the logos are BrandData items; the
 * three listeners are called from bound rows and never from the adapter itself.
 */
class OnRampBrandsAdapter(
    private val brandClickListener: (OnRampBrandsUiModel.BrandData) -> Unit,
    private val retryClickListener: () -> Unit,
    private val viewAllClickListener: () -> Unit,
) : ListAdapter<OnRampBrandsUiModel, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Each layout id doubles as the view type, so every row kind gets a distinct type that
     * onCreateViewHolder maps straight back to its layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        OnRampBrandsUiModel.Header -> R.layout.brands_header_item
        OnRampBrandsUiModel.Retry -> R.layout.brands_retry_item
        OnRampBrandsUiModel.ViewAllBrands -> R.layout.brands_viewall_item
        is OnRampBrandsUiModel.BrandData -> R.layout.brands_selection_item
    }

    /**
     * Any view type other than the three fixed layouts gets a brand logo holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.brands_header_item -> HeaderHolder(BrandsHeaderItemBinding.inflate(inflater, parent, false))
            R.layout.brands_retry_item -> RetryHolder(BrandsRetryItemBinding.inflate(inflater, parent, false))
            R.layout.brands_viewall_item -> ViewAllHolder(BrandsViewallItemBinding.inflate(inflater, parent, false))
            else -> BrandHolder(BrandsSelectionItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> holder.binding.brandsHeaderItem.setText(R.string.onramp_brands_header)
            is RetryHolder -> holder.binding.brandsRetry.apply {
                // The texts are set on every bind, as the layouts are inflated without them.
                setText(R.string.try_again)
                // Set again on every bind, so a recycled holder always calls the current retry
                // listener.
                setOnClickListener { retryClickListener() }
            }
            is ViewAllHolder -> holder.binding.brandsViewAll.apply {
                // Same as the retry row: the text and click are set on each bind.
                setText(R.string.see_all_brands)
                setOnClickListener { viewAllClickListener() }
            }
            is BrandHolder -> {
                // The cast holds because a BrandHolder is only created for the brand layout, which
                // getItemViewType gives only to BrandData.
                val brand = getItem(position) as OnRampBrandsUiModel.BrandData
                holder.binding.brandLogo.apply {
                    // Loads the logo for this brand each time the holder is bound, since a
                    // recycled holder may have shown another brand.
                    loadImage(brand.url)
                    // The brand name is read out for the logo, which has no visible text.
                    contentDescription = brand.name
                    // A followed brand shows selected and whole; the others show faded.
                    isSelected = brand.isFollowing
                    alpha = if (brand.isFollowing) 1f else 0.5f
                    // The listener is set on every bind, so a tap reports the brand the holder
                    // shows now rather than the one it first showed.
                    setOnClickListener { brandClickListener(brand) }
                }
            }
        }
    }

    /** Whether a row takes the whole width of the grid: all but the brand logos do. */
    fun isFullWidth(position: Int): Boolean = getItem(position) !is OnRampBrandsUiModel.BrandData

    /**
     * Each holder only keeps its binding; all the work happens in onBindViewHolder.
     */
    private class HeaderHolder(val binding: BrandsHeaderItemBinding) : RecyclerView.ViewHolder(binding.root)
    private class RetryHolder(val binding: BrandsRetryItemBinding) : RecyclerView.ViewHolder(binding.root)
    private class ViewAllHolder(val binding: BrandsViewallItemBinding) : RecyclerView.ViewHolder(binding.root)
    private class BrandHolder(val binding: BrandsSelectionItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<OnRampBrandsUiModel>() {
            // Brand rows count as the same row when their names match, so two brands of one name
            // would be taken as one row.
            override fun areItemsTheSame(oldItem: OnRampBrandsUiModel, newItem: OnRampBrandsUiModel): Boolean =
                if (oldItem is OnRampBrandsUiModel.BrandData && newItem is OnRampBrandsUiModel.BrandData) {
                    oldItem.name == newItem.name
                } else {
                    // The header, retry and view-all objects each match only themselves.
                    oldItem === newItem
                }

            // BrandData holds var fields, so a followed state changed in place still compares by
            // its current values.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: OnRampBrandsUiModel, newItem: OnRampBrandsUiModel): Boolean =
                oldItem == newItem
        }
    }
}

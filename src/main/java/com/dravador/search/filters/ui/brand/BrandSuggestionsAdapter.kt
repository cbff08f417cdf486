/*
 * Shows a mixed list of brand-filter rows from a list of BrandSuggestionsUiModel values: brand
 * items and section headers in two styles each, a my-brands row, an all-brands row and an
 * empty-state row. getItemViewType maps each model subtype to a layout resource id.
 * onCreateViewHolder inflates the binding and holder for that id, and onBindViewHolder casts the
 * item at the position back to the subtype that holder expects. The holders that need them get the
 * shared fonts and the brandInteraction callback, so row taps reach the caller through that
 * callback. New lists are compared through the companion's diff callback, which decides which rows
 * move, change or rebind.
 */
package com.dravador.search.filters.ui.brand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.AllBrandsListItemBinding
import com.dravador.app.databinding.EmptyBrandListBinding
import com.dravador.app.databinding.ListSectionViewBinding
import com.dravador.app.databinding.ListSectionViewV2Binding
import com.dravador.app.databinding.MetaListItemBinding
import com.dravador.app.databinding.MetaListItemV2Binding
import com.dravador.app.databinding.MyBrandsRowBinding
import com.dravador.font.Fonts

/**
 * The adapter never invokes brandInteraction itself. It only hands the callback to the item,
 * my-brands and all-brands holders, which report BrandListTabViewModel.Interactions through it.
 */
class BrandSuggestionsAdapter(
  private val fonts: Fonts,
  private val brandInteraction: (BrandListTabViewModel.Interactions) -> (Unit)
) : ListAdapter<BrandSuggestionsUiModel, BrandSuggestionsViewHolder>(diffCallBack) {
  /**
   * viewType is always a layout id returned by getItemViewType, so these branches must match that
   * mapping one for one, and an id missing here throws IllegalStateException. Every binding is
   * inflated with attachToRoot false because RecyclerView attaches the item view itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandSuggestionsViewHolder {
    return when (viewType) {
      R.layout.meta_list_item -> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MetaListItemBinding.inflate(inflater, parent, false)
        BrandSuggestionsViewHolder.BrandSuggestionsItemViewHolder(
            binding, fonts, brandInteraction
        )
      }
      R.layout.meta_list_item_v2 -> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MetaListItemV2Binding.inflate(inflater, parent, false)
        BrandSuggestionsViewHolder.BrandSuggestionsItemV2ViewHolder(
            binding, fonts, brandInteraction
        )
      }
      R.layout.list_section_view -> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListSectionViewBinding.inflate(inflater, parent, false)
        BrandSuggestionsViewHolder.BrandSuggestionsSectionViewHolder(
          binding
        )
      }
      R.layout.list_section_view_v2 -> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListSectionViewV2Binding.inflate(inflater, parent, false)
        BrandSuggestionsViewHolder.BrandSuggestionsSectionV2ViewHolder(
            binding
        )
      }

      R.layout.my_brands_row -> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MyBrandsRowBinding.inflate(inflater, parent, false)
        BrandSuggestionsViewHolder.BrandSuggestionsMyBrandsViewHolder(
          binding, brandInteraction
        )
      }

      R.layout.all_brands_list_item -> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AllBrandsListItemBinding.inflate(inflater, parent, false)
        BrandSuggestionsViewHolder.BrandSuggestionsAllBrandsViewHolder(
          binding, fonts, brandInteraction
        )
      }

      R.layout.empty_brand_list -> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EmptyBrandListBinding.inflate(inflater, parent, false)
        BrandSuggestionsViewHolder.BrandSuggestionsEmptyViewHolder(binding)
      }

      else -> throw IllegalStateException("Unknown View Type")
    }
  }


  /**
   * Each cast assumes the holder was created for the view type of the item now at this position,
   * which holds because both come from getItemViewType on the same item. The two brand item
   * holders also receive the position. The my-brands holder binds without a model, and the empty
   * holder needs nothing bound.
   */
  override fun onBindViewHolder(holder: BrandSuggestionsViewHolder, position: Int) {
    when (holder) {
      is BrandSuggestionsViewHolder.BrandSuggestionsItemViewHolder -> {
        holder.bind(
            currentList[position] as BrandSuggestionsUiModel.BrandSuggestionItemUiModel, position
        )
      }
      is BrandSuggestionsViewHolder.BrandSuggestionsItemV2ViewHolder -> {
        holder.bind(
          currentList[position] as BrandSuggestionsUiModel.BrandSuggestionItemV2UiModel, position
        )
      }

      is BrandSuggestionsViewHolder.BrandSuggestionsSectionViewHolder -> {
        holder.bind(
            currentList[position] as BrandSuggestionsUiModel.BrandSuggestionSectionUiModel
        )
      }

      is BrandSuggestionsViewHolder.BrandSuggestionsSectionV2ViewHolder -> {
        holder.bind(
          currentList[position] as BrandSuggestionsUiModel.BrandSuggestionSectionV2UiModel
        )
      }

      is BrandSuggestionsViewHolder.BrandSuggestionsMyBrandsViewHolder -> {
        holder.bind()
      }

      is BrandSuggestionsViewHolder.BrandSuggestionsAllBrandsViewHolder -> {
        holder.bind(
          currentList[position] as BrandSuggestionsUiModel.BrandSuggestionAllBrandsUiModel
        )
      }

      is BrandSuggestionsViewHolder.BrandSuggestionsEmptyViewHolder -> {
        // no-op
      }
    }
  }

  /**
   * Layout ids serve as view type ids, so each subtype gets a distinct type. The when has no else,
   * so BrandSuggestionsUiModel must be sealed, and adding a subtype fails to compile here until it
   * is mapped.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is BrandSuggestionsUiModel.BrandSuggestionItemUiModel ->  R.layout.meta_list_item
      is BrandSuggestionsUiModel.BrandSuggestionItemV2UiModel -> R.layout.meta_list_item_v2
      is BrandSuggestionsUiModel.BrandSuggestionSectionUiModel -> R.layout.list_section_view
      is BrandSuggestionsUiModel.BrandSuggestionSectionV2UiModel -> R.layout.list_section_view_v2
      is BrandSuggestionsUiModel.BrandSuggestionMyBrandsUiModel -> R.layout.my_brands_row
      is BrandSuggestionsUiModel.BrandSuggestionAllBrandsUiModel -> R.layout.all_brands_list_item
      is BrandSuggestionsUiModel.BrandSuggestionsEmptyUiModel -> R.layout.empty_brand_list
    }
  }

  private companion object {
    /**
     * A single callback in the companion is shared by every adapter instance and passed to the
     * ListAdapter constructor.
     */
    val diffCallBack = object: DiffUtil.ItemCallback<BrandSuggestionsUiModel>() {
      override fun areItemsTheSame(
          oldItem: BrandSuggestionsUiModel,
          newItem: BrandSuggestionsUiModel
      ): Boolean {
        // Rows of different subtypes always reach the else branch and count as different items.
        // The my-brands and empty rows have one instance per list, so any two of them always
        // match.
        return when {
          oldItem is BrandSuggestionsUiModel.BrandSuggestionItemUiModel && newItem is BrandSuggestionsUiModel.BrandSuggestionItemUiModel -> {
            oldItem.brandSearchItem == newItem.brandSearchItem
          }
          oldItem is BrandSuggestionsUiModel.BrandSuggestionItemV2UiModel && newItem is BrandSuggestionsUiModel.BrandSuggestionItemV2UiModel -> {
            oldItem.brandSearchItem == newItem.brandSearchItem
          }
          oldItem is BrandSuggestionsUiModel.BrandSuggestionSectionUiModel && newItem is BrandSuggestionsUiModel.BrandSuggestionSectionUiModel -> {
            oldItem.sectionTitle == newItem.sectionTitle
          }
          oldItem is BrandSuggestionsUiModel.BrandSuggestionSectionV2UiModel && newItem is BrandSuggestionsUiModel.BrandSuggestionSectionV2UiModel -> {
            oldItem.sectionTitle == newItem.sectionTitle
          }
          oldItem is BrandSuggestionsUiModel.BrandSuggestionMyBrandsUiModel && newItem is BrandSuggestionsUiModel.BrandSuggestionMyBrandsUiModel -> {
            true
          }
          oldItem is BrandSuggestionsUiModel.BrandSuggestionAllBrandsUiModel && newItem is BrandSuggestionsUiModel.BrandSuggestionAllBrandsUiModel -> {
            // The all-brands row has one instance per list, so toggling isSelected changes it in
            // place rather than removing and re-inserting it.
            true
          }
          oldItem is BrandSuggestionsUiModel.BrandSuggestionsEmptyUiModel && newItem is BrandSuggestionsUiModel.BrandSuggestionsEmptyUiModel -> {
            true
          }

          else -> return false
        }
      }

      override fun areContentsTheSame(
          oldItem: BrandSuggestionsUiModel,
          newItem: BrandSuggestionsUiModel
      ): Boolean {
        // DiffUtil calls this only after areItemsTheSame has returned true, and it relies on the
        // models' equals. When it returns true, that row is not rebound.
        return (oldItem == newItem)
      }
    }
  }
}

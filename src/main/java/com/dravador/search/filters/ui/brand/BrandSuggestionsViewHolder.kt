/*
 * Binds each kind of row in a brand suggestion RecyclerView to its view binding: section headers
 * in two layouts, a My Brands row, an All Brands row, brand rows in two layouts and an empty
 * placeholder. Each subclass receives its binding at construction and fills its views in its own
 * bind call. The adapter must call bind every time a holder is reused, because all text, colors,
 * visibility and listeners are set there. Taps are not handled here; they become
 * BrandListTabViewModel.Interactions values passed to the interactions callback that the holder
 * receives. Brand rows also connect their embedded BrandFollowButtonLayout, so follow, unfollow
 * and follow-failure events reach the same callback.
 */
package com.dravador.search.filters.ui.brand

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dravador.app.databinding.AllBrandsListItemBinding
import com.dravador.app.databinding.EmptyBrandListBinding
import com.dravador.app.databinding.ListSectionViewBinding
import com.dravador.app.databinding.ListSectionViewV2Binding
import com.dravador.app.databinding.MetaListItemBinding
import com.dravador.app.databinding.MetaListItemV2Binding
import com.dravador.app.databinding.MyBrandsRowBinding
import com.dravador.core.string.getString
import com.dravador.font.Fonts
import com.dravador.http.api.PMApiError
import com.dravador.resources.R
import com.dravador.ui.customviews.BrandFollowButtonLayout

/**
 * Sealed, so a Kotlin when over the holder types is exhaustive. Each subclass passes its binding
 * up, which makes the binding's root the itemView.
 */
sealed class BrandSuggestionsViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
  class BrandSuggestionsSectionViewHolder(
    private val binding: ListSectionViewBinding
  ) : BrandSuggestionsViewHolder(binding) {
    fun bind(uiModel: BrandSuggestionsUiModel.BrandSuggestionSectionUiModel) {
      val context = binding.root.context
      // sectionTitle is turned into text at bind time, using the core getString helper with the
      // row's own context.
      binding.sectionHeader.text = getString(context, uiModel.sectionTitle)
    }
  }

  class BrandSuggestionsSectionV2ViewHolder(
    private val binding: ListSectionViewV2Binding
  ) : BrandSuggestionsViewHolder(binding) {
    fun bind(uiModel: BrandSuggestionsUiModel.BrandSuggestionSectionV2UiModel) {
      val context = binding.root.context
      binding.sectionHeader.text = getString(context, uiModel.sectionTitle)
    }
  }

  /**
   * Fixed row with no model. bind only sets its accessibility label and sends MyBrandItemClicked
   * when the row is tapped.
   */
  class BrandSuggestionsMyBrandsViewHolder(
    private val binding: MyBrandsRowBinding,
    private val interactions: (BrandListTabViewModel.Interactions) -> Unit,
  ) : BrandSuggestionsViewHolder(binding) {
    fun bind() {
      val context = binding.root.context
      binding.root.contentDescription = context.getString(R.string.my_brands)
      binding.root.setOnClickListener {
        interactions(BrandListTabViewModel.Interactions.MyBrandItemClicked)
      }
    }
  }

  class BrandSuggestionsItemViewHolder(
    private val binding: MetaListItemBinding,
    private val fonts: Fonts,
    private val interactions: (BrandListTabViewModel.Interactions) -> Unit,
  ) : BrandSuggestionsViewHolder(binding) {
    /**
     * position is not used for display. It goes to the follow button, so follow and unfollow
     * events can report which row they came from.
     */
    fun bind(uiModel: BrandSuggestionsUiModel.BrandSuggestionItemUiModel, position: Int) {
      val context = binding.root.context
      val brandTitle: String = uiModel.brandSearchItem.brandName

      with(binding.root) {
        contentDescription = brandTitle
        setOnClickListener {
          interactions(BrandListTabViewModel.Interactions.BrandItemClicked(uiModel.brandSearchItem))
        }
      }

      // GONE rather than INVISIBLE, so a row without a follow button leaves no empty space for it.
      binding.followButtonContainer.visibility =
        if (uiModel.showFollowButton) View.VISIBLE else View.GONE


      // The button's style and brand are set again on every bind, because the button layout is
      // reused together with the holder.
      binding.followFollowingButtonLayout.root.setFollowingButtonColor(
        R.drawable.bg_btn_curved_gray,
        R.color.textColorLightGray
      )

      binding.followFollowingButtonLayout.root.setBrand(
        brandTitle,
        uiModel.brandSearchItem.brandId,
        position
      )
      binding.followFollowingButtonLayout.root.apply {
        // Gives the button its own accessibility label, separate from the row's. For brand "Foo"
        // the label is "Foo-follow_button".
        contentDescription = String.format("%s-follow_button", brandTitle)
        // Only failures are passed to interactions; a successful follow sends nothing.
        setFollowBrandListener(object : BrandFollowButtonLayout.BrandFollowListener {
          override fun onBrandFollowSuccess(brand: String?) {

          }

          override fun onBrandFollowFailure(brand: String?, error: PMApiError?) {
            interactions(
              BrandListTabViewModel.Interactions.OnBrandFollowFailure(
                brand,
                error
              )
            )
          }
        })

        // Follow and unfollow events carry the listing id, the brand name and the position given
        // to setBrand.
        setBrandFollowUnfollowListener(object :
          BrandFollowButtonLayout.BrandFollowUnFollowListener {
          override fun onBrandFollow(listingId: String?, brandName: String, position: Int) {
            interactions(
              BrandListTabViewModel.Interactions.OnBrandFollow(
                listingId, brandName, position
              )
            )
          }

          override fun onBrandUnFollow(listingId: String?, brandName: String, position: Int) {
            interactions(
              BrandListTabViewModel.Interactions.OnBrandUnfollow(
                listingId, brandName, position
              )
            )
          }
        })
      }

      // Selected rows get a check mark and semi-bold burgundy text; other rows get regular black
      // text. Both branches run on every bind, so a recycled row never keeps another row's style.
      binding.checkMarkImage.visibility =
        if (uiModel.isSelected) View.VISIBLE else View.GONE

      if (uiModel.isSelected) {
        binding.metaItemTextView.apply {
          setTextColor(context.getColor(R.color.textColorLightBurgundy))
          typeface = fonts.quasimoda.semiBold
        }
      } else {
        binding.metaItemTextView.apply {
          setTextColor(context.getColor(R.color.textColorBlack))
          typeface = fonts.quasimoda.regular
        }
      }
      binding.metaItemTextView.text = brandTitle
    }
  }

  /**
   * Single row that stands for the whole brand list. Tapping it sends BrandItemClicked with null
   * in place of a brand item.
   */
  class BrandSuggestionsAllBrandsViewHolder(
    private val binding: AllBrandsListItemBinding,
    private val fonts: Fonts,
    private val interactions: (BrandListTabViewModel.Interactions) -> Unit,
  ) : BrandSuggestionsViewHolder(binding) {
    fun bind(uiModel: BrandSuggestionsUiModel.BrandSuggestionAllBrandsUiModel) {
      val context = binding.root.context
      with(binding.root) {
        contentDescription = context.getString(R.string.all_brands)
        setOnClickListener {
          interactions(BrandListTabViewModel.Interactions.BrandItemClicked(null))
        }
      }

      binding.checkMarkImage.visibility =
        if (!uiModel.isSelected) View.VISIBLE else View.GONE

      if (uiModel.isSelected) {
        binding.brandTitle.apply {
          setTextColor(context.getColor(R.color.textColorBlack))
          typeface = fonts.quasimoda.regular
        }
      } else {
        binding.brandTitle.apply {
          setTextColor(context.getColor(R.color.textColorLightBurgundy))
          typeface = fonts.quasimoda.semiBold
        }
      }
    }
  }

  /**
   * Same wiring as BrandSuggestionsItemViewHolder, but with no selection state. The follow button
   * layout itself is shown or hidden, with no separate container.
   */
  class BrandSuggestionsItemV2ViewHolder(
    private val binding: MetaListItemV2Binding,
    private val fonts: Fonts,
    private val interactions: (BrandListTabViewModel.Interactions) -> Unit,
  ) : BrandSuggestionsViewHolder(binding) {
    fun bind(uiModel: BrandSuggestionsUiModel.BrandSuggestionItemV2UiModel, position: Int) {
      val context = binding.root.context
      val brandTitle: String = uiModel.brandSearchItem.brandName

      with(binding.root) {
        contentDescription = brandTitle
        setOnClickListener {
          interactions(BrandListTabViewModel.Interactions.BrandItemClicked(uiModel.brandSearchItem))
        }
      }

      binding.followFollowingButtonLayout.root.apply {
        visibility = if (uiModel.showFollowButton) View.VISIBLE else View.GONE
        setFollowingButtonColor(
          R.drawable.bg_btn_curved_gray,
          R.color.textColorLightGray
        )
        // The brand name given here is the same text shown as the row title.
        setBrand(
          uiModel.brandSearchItem.brandName,
          uiModel.brandSearchItem.brandId,
          position
        )
        contentDescription = String.format("%s-follow_button", brandTitle)
        setFollowBrandListener(object : BrandFollowButtonLayout.BrandFollowListener {
          override fun onBrandFollowSuccess(brand: String?) {

          }

          override fun onBrandFollowFailure(brand: String?, error: PMApiError?) {
            interactions(
              BrandListTabViewModel.Interactions.OnBrandFollowFailure(
                brand,
                error
              )
            )
          }
        })

        setBrandFollowUnfollowListener(object :
          BrandFollowButtonLayout.BrandFollowUnFollowListener {
          override fun onBrandFollow(listingId: String?, brandName: String, position: Int) {
            interactions(
              BrandListTabViewModel.Interactions.OnBrandFollow(
                listingId, brandName, position
              )
            )
          }

          override fun onBrandUnFollow(listingId: String?, brandName: String, position: Int) {
            interactions(
              BrandListTabViewModel.Interactions.OnBrandUnfollow(
                listingId, brandName, position
              )
            )
          }
        })
      }

      // Style is reset on every bind even though it never changes. This matters if the layout's
      // views can be styled differently elsewhere, and it stops a recycled row from keeping a
      // stale style.
      binding.metaItemTextView.apply {
        setTextColor(context.getColor(R.color.textColorBlack))
        typeface = fonts.quasimoda.regular
      }
      binding.metaItemTextView.text = brandTitle
    }
  }

  /**
   * Row shown when no brand matches; it binds nothing, as its layout carries the message
   * (brand_not_found_msg, which takes no format arguments).
   */
  class BrandSuggestionsEmptyViewHolder(binding: EmptyBrandListBinding) :
    BrandSuggestionsViewHolder(binding)
}

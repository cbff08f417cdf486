/*
 * Creates and binds the price filter rows. Each view type is a layout resource id:
 * onCreateViewHolder inflates that layout and picks the matching holder. Each holder receives only
 * the callbacks it uses. Fixed rows report their position, the all row reports a bare click, and
 * the custom row reports price text and focus. onBindViewHolder hands the raw item and position to
 * the holder's update, and each holder casts the item to its own type.
 */
package com.dravador.ui.fragments.price.range

import android.content.Context
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.ItemPriceRangeAllBinding
import com.dravador.app.databinding.ItemPriceRangeBinding
import com.dravador.app.databinding.ItemPriceRangeCustomBinding
import com.dravador.data_model.adapters.PMRecyclerAdapterV2
import com.dravador.data_model.models.Domain
import com.dravador.font.Fonts

class PriceFilterAdapter(
    context: Context,
    private val fonts: Fonts,
    private val currencySymbol: String,
    private val homeDomain: Domain,
    private val minPriceChanged: (String) -> Unit,
    private val maxPriceChanged: (String) -> Unit,
    private val onAllPriceClick: () -> Unit,
    private val onCustomPriceRangeClicked: (String?) -> Unit,
    private val onPriceRangeClick: (position: Int) -> Unit
) : PMRecyclerAdapterV2<BasePriceRangeViewHolder>(context, null) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePriceRangeViewHolder {
        // Inflating with viewType works only because view types are layout ids. attachToRoot is
        // false because the RecyclerView attaches the row itself.
        val view = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_price_range -> {
                ItemPriceRangeBinding.bind(view).run {
                    PriceFilterViewHolder(
                        this,
                        fonts,
                        onPriceRangeClick = onPriceRangeClick
                    )
                }
            }
            R.layout.item_price_range_all -> {
                ItemPriceRangeAllBinding.bind(view).run {
                    PriceFilterViewHolderAll(
                        this,
                        fonts,
                        onAllPriceClicked = onAllPriceClick,
                    )
                }
            }
            R.layout.item_price_range_custom -> {
                ItemPriceRangeCustomBinding.bind(view).run {
                    CustomPriceFilterViewHolder(
                        this,
                        fonts,
                        currencySymbol,
                        homeDomain = homeDomain,
                        minPriceChanged = minPriceChanged,
                        maxPriceChanged = maxPriceChanged,
                        onCustomPriceRangeClicked = onCustomPriceRangeClicked
                    )
                }
            }
            else -> {
                // Any view type other than the three layouts fails at creation, so every item must
                // map to one of them.
                throw IllegalStateException(
                    "This view holder cannot have any other viewtype please create a view type if necessary",
                )
            }
        }
    }

    override fun onBindViewHolder(holder: BasePriceRangeViewHolder, position: Int) {
        // The item goes to the holder unchanged. The custom holder expects a RowDataWrapper, while
        // the other two cast it directly to their info types.
        holder.update(getItem(position), position)
    }
}

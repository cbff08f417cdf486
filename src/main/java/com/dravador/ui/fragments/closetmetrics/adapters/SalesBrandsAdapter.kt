/*
 * Shows sales-by-brand items in a RecyclerView, binding an item fully through
 * SalesBrandsViewHolder when there is no payload, and otherwise updating only its loading state
 * and the chart for its current sort. The DiffUtil callback treats any two BrandsData items as the
 * same item, then builds a SalesBrandsPayloads bundle of UpdateLoading and UpdateChart steps that
 * the payload overload of onBindViewHolder replays on the holder. Each time an item's view is
 * attached to the window, the adapter hands that item to loadDataCallback.
 */
package com.dravador.ui.fragments.closetmetrics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.SalesBrandsItemBinding
import com.dravador.font.Fonts
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsInteraction
import com.dravador.ui.fragments.closetmetrics.models.ClosetMetricsWrapper
import com.dravador.ui.fragments.closetmetrics.models.SalesBrandsWrapper
import com.dravador.ui.fragments.closetmetrics.viewholders.SalesBrandSort
import com.dravador.ui.fragments.closetmetrics.viewholders.SalesBrandsViewHolder

class SalesBrandsAdapter(
    private val interactionCallback: (ClosetMetricsInteraction) -> Unit,
    private val loadDataCallback: (ClosetMetricsWrapper) -> Unit,
    private val fonts: Fonts
) : ListAdapter<SalesBrandsWrapper, SalesBrandsViewHolder>(diffUtil) {
    /**
     * Single changes found by getChangePayload; one item update can carry both a loading change
     * and a chart refresh.
     */
    sealed class SalesBrandsPayload {
        data class UpdateLoading(val isLoading: Boolean) : SalesBrandsPayload()
        data class UpdateChart(
            val data: SalesBrandsWrapper.ChartData,
            val brandSort: SalesBrandSort
        ) : SalesBrandsPayload()
    }

    /**
     * Bundles every change for one item into one payload object, so the holder applies them in the
     * order they were added: loading first, then the chart.
     */
    data class SalesBrandsPayloads(val updates: List<SalesBrandsPayload>)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesBrandsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SalesBrandsItemBinding.inflate(inflater, parent, false)
        return SalesBrandsViewHolder(binding, interactionCallback, fonts)
    }

    override fun onBindViewHolder(holder: SalesBrandsViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: SalesBrandsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty list means a partial update: only the listed steps run and onBind is
        // skipped, and payload objects of other types are ignored. With no payloads, super calls
        // the two-argument onBindViewHolder for a full bind.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payloadList ->
                if (payloadList is SalesBrandsPayloads) {
                    payloadList.updates.forEach {
                        if (it is SalesBrandsPayload.UpdateChart) {
                            holder.updateChart(it.data, it.brandSort)
                        } else if (it is SalesBrandsPayload.UpdateLoading) {
                            holder.handleLoading(it.isLoading)
                        }
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: SalesBrandsViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The holder can be attached before its position is resolved, reported as NO_POSITION
        // (-1); indexing currentList with it would throw, so the callback is skipped.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val data = currentList[position]
        loadDataCallback(data)
    }

    /**
     * Every item returns the same layout id as its view type, so all items share one holder type
     * and pool.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.sales_brands_item
    }

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<SalesBrandsWrapper>() {
            override fun areItemsTheSame(
                oldItem: SalesBrandsWrapper,
                newItem: SalesBrandsWrapper
            ): Boolean {
                // Any BrandsData pair counts as the same item whatever its content, so a changed
                // BrandsData is updated in place with a payload instead of being removed and
                // reinserted; pairs with any other SalesBrandsWrapper subtype never match.
                return (oldItem is SalesBrandsWrapper.BrandsData && newItem is SalesBrandsWrapper.BrandsData)
            }

            override fun areContentsTheSame(
                oldItem: SalesBrandsWrapper,
                newItem: SalesBrandsWrapper
            ): Boolean {
                // Uses equals of the wrapper subtypes; a false result here is what leads DiffUtil
                // to ask for getChangePayload.
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: SalesBrandsWrapper,
                newItem: SalesBrandsWrapper
            ): Any? {
                val payloadList = mutableListOf<SalesBrandsPayload>()

                if (oldItem is SalesBrandsWrapper.BrandsData && newItem is SalesBrandsWrapper.BrandsData) {
                    if (oldItem.isLoading != newItem.isLoading) {
                        payloadList.add(SalesBrandsPayload.UpdateLoading(newItem.isLoading))
                    }

                    val salesData = newItem.salesData
                    val averageData = newItem.averageData
                    val listingsData = newItem.listingsData
                    // Sends the dataset matching the new sort only if it is loaded. For example,
                    // sort LISTINGS with listingsData null adds no chart step, so the holder keeps
                    // its previous chart. When the data is present, the step is added even if the
                    // chart data itself did not change.
                    if (salesData != null && newItem.brandSort == SalesBrandSort.SALES) {
                        payloadList.add(SalesBrandsPayload.UpdateChart(salesData, newItem.brandSort))
                    } else if (averageData != null && newItem.brandSort == SalesBrandSort.AVERAGE) {
                        payloadList.add(
                            SalesBrandsPayload.UpdateChart(
                                averageData,
                                newItem.brandSort
                            )
                        )
                    } else if (listingsData != null && newItem.brandSort == SalesBrandSort.LISTINGS) {
                        payloadList.add(
                            SalesBrandsPayload.UpdateChart(
                                listingsData,
                                newItem.brandSort
                            )
                        )
                    }
                }
                // Even an empty bundle is a non-null payload, so the payload bind receives a
                // non-empty list and runs no steps instead of doing a full rebind.
                return SalesBrandsPayloads(payloadList)
            }
        }
    }
}

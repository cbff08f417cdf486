/*
 * Binds market rows in a recycler list. The selected market, click listener and short-or-full name
 * choice are held here and passed to each holder on every bind.
 */
package com.dravador.ui.fragments.markets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dravador.data_model.adapters.PMRecyclerAdapter

class MarketListAdapter(
    context: Context,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper
) :
    PMRecyclerAdapter<MarketListViewHolder>(context, adapterHelper) {

    private var userMarket: String? = null
    private var clickListener: View.OnClickListener? = null
    private var showFullName = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketListViewHolder {
        // viewType is inflated directly as a layout resource id.
        val itemLayout = inflater.inflate(viewType, parent, false)
        return MarketListViewHolder(itemLayout)
    }

    override fun onBindViewHolder(holder: MarketListViewHolder, position: Int) {
        val market = getItem<Any>(position)
        // setClickListener and setUserMarket must be called before the first bind, or these !!
        // calls throw. The setters do not notify the adapter, so rows already shown keep old
        // values until rebound.
        holder.setClickListener(clickListener!!)
        holder.setUserMarket(userMarket!!)
        holder.setShowFullName(showFullName)
        holder.update(market!!, position)
    }

    fun setUserMarket(userMarket: String) {
        this.userMarket = userMarket
    }

    fun setShowFullName(fullName: Boolean) {
        showFullName = fullName
    }

    fun setClickListener(clickListener: View.OnClickListener) {
        this.clickListener = clickListener
    }
}

/*
 * Shows markets in a recycler view with a single row type, the market section layout. Before rows
 * bind, callers must set both click listeners, the current domain and normally the user market.
 * Each bind copies these into the view holder and then has it fill the row from the item at that
 * position.
 */
package com.dravador.ui.fragments.markets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.ExperienceMarketSectionBinding
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.Domain

class ExperienceGroupListAdapter(context: Context, adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper) :
    PMRecyclerAdapter<ExperienceListViewHolder>(context, adapterHelper) {
    private var userMarket: String? = null
    private var groupClickListener: View.OnClickListener? = null
    private var marketClickListener: View.OnClickListener? = null
    lateinit var currentDomain: Domain
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceListViewHolder {
        inflater.inflate(viewType, parent, false)
        // Only the market section layout is a known view type; any other throws
        // IllegalStateException.
        return when (viewType) {
            R.layout.experience_market_section -> {
                val dataBinding = ExperienceMarketSectionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ExperienceMarketListViewHolder(dataBinding)
            }
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(viewHolder: ExperienceListViewHolder, position: Int) {
        val item = getItem<Any>(position)
        // Both listeners are force-unwrapped, so binding before setGroupClickListener and
        // setMarketClickListener are called throws NullPointerException.
        viewHolder.setGroupClickListener(groupClickListener!!)
        viewHolder.setMarketClickListener(marketClickListener!!)
        // If setUserMarket was never called, toString turns the null into the text "null", and the
        // holder compares that against market ids.
        viewHolder.userMarket = userMarket.toString()
        // currentDomain is lateinit, so binding before it is assigned throws
        // UninitializedPropertyAccessException.
        viewHolder.currentDomain = currentDomain
        viewHolder.update(item, position)
    }

    fun setUserMarket(userMarket: String) {
        this.userMarket = userMarket
    }

    fun setGroupClickListener(clickListener: View.OnClickListener) {
        groupClickListener = clickListener
    }

    fun setMarketClickListener(clickListener: View.OnClickListener) {
        this.marketClickListener = clickListener
    }
}

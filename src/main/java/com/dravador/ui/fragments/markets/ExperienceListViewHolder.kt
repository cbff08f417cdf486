/*
 * Base holder for market list rows. It keeps the listeners, user market and current domain that
 * the adapter assigns before each update, and subclasses read them while filling the row.
 */
package com.dravador.ui.fragments.markets

import android.view.View
import com.dravador.data_model.models.Domain
import com.dravador.utils.view_holders.PMRecyclerViewHolder

open class ExperienceListViewHolder(itemView: View) : PMRecyclerViewHolder(itemView) {
    /**
     * These lateinit fields throw if a subclass reads them before the adapter's bind sets them.
     */
    internal lateinit var groupClickListener: View.OnClickListener
    internal lateinit var marketClickListener: View.OnClickListener
    internal lateinit var userMarket: String
    internal lateinit var currentDomain: Domain
    fun setMarketClickListener(clickListener: View.OnClickListener) {
        marketClickListener = clickListener
    }

    fun setGroupClickListener(clickListener: View.OnClickListener) {
        groupClickListener = clickListener
    }
}

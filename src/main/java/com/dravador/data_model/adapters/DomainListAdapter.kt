/*
 * Shows a list of domains with a title header and a footer, where each view type is itself a
 * layout resource ID supplied by the base class. Only domain rows are bound to data, each
 * receiving its Domain, adapter position and currentDomain, while header and footer holders stay
 * as inflated.
 */
package com.dravador.data_model.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dravador.app.R
import com.dravador.data_model.models.Domain
import com.dravador.font.Fonts
import com.dravador.utils.view_holders.domain.BaseDomainViewHolder
import com.dravador.utils.view_holders.domain.DomainFooterViewHolder
import com.dravador.utils.view_holders.domain.DomainHeaderViewHolder
import com.dravador.utils.view_holders.domain.DomainViewHolder

class DomainListAdapter(
    context: Context,
    private val fonts: Fonts,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper,
    private val onDomainClick: (Domain, Int) -> Unit
) : PMRecyclerAdapter<BaseDomainViewHolder>(context, adapterHelper) {

    /**
     * Read on every domain row bind; assigning it redraws nothing already on screen, so rows need
     * a refresh for the change to show.
     */
    var currentDomain: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDomainViewHolder {
        // viewType is inflated as a layout before the when can reject it, so an unknown value
        // fails at inflation if it is not a valid layout ID.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.domain_item -> DomainViewHolder(view, fonts, onDomainClick)
            R.layout.domain_item_title_layout -> DomainHeaderViewHolder(view)
            R.layout.select_domain_footer_item -> DomainFooterViewHolder(view)
            else -> error("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseDomainViewHolder, position: Int) {
        when (holder) {
            is DomainViewHolder -> {
                // The position passed on counts header rows too, since it is the adapter position.
                getItem<Any>(position)?.let {
                    holder.bind(it as Domain, position, currentDomain)
                }
            }
            is DomainHeaderViewHolder -> { /* no-op */ }
            is DomainFooterViewHolder -> { /* no-op */ }
            else -> error("Unknown ViewHolder: $holder")
        }
    }
}

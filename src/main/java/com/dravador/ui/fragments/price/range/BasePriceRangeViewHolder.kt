/*
 * Shared supertype that lets the price filter adapter hold all three row kinds.
 */
package com.dravador.ui.fragments.price.range

import android.view.View
import com.dravador.utils.view_holders.PMRecyclerViewHolder

abstract class BasePriceRangeViewHolder(itemView: View) : PMRecyclerViewHolder(itemView)

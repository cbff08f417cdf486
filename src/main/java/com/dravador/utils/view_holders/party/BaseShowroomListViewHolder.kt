/*
 * Common supertype for showroom list holders, wrapping an already inflated item view.
 */
package com.dravador.utils.view_holders.party

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseShowroomListViewHolder(itemView: View)
    : RecyclerView.ViewHolder(itemView)

/*
 * Common RecyclerView holder supertype for the domain list's header, footer and rows.
 */
package com.dravador.utils.view_holders.domain

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseDomainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

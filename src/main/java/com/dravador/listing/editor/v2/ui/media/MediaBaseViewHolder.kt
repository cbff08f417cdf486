/*
 * Sealed base holder that passes each binding's root view to RecyclerView.
 */
package com.dravador.listing.editor.v2.ui.media

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

sealed class MediaBaseViewHolder(binding: ViewBinding): RecyclerView.ViewHolder(binding.root)

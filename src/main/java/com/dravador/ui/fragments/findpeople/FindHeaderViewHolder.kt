/*
 * View holder for header rows; it binds nothing and only keeps the click callback.
 */
package com.dravador.ui.fragments.findpeople

import com.dravador.app.databinding.HeaderListItemBinding

class FindHeaderViewHolder(
    binding: HeaderListItemBinding,
    override val clickListener: (FindPeopleAdapterUiEvents) -> Unit
) : FindPeopleViewHolder(binding)

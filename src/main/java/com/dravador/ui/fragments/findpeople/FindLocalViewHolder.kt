/*
 * Fills one row for a Local item: bind picks the icon and label from the item's localType and
 * sends a tap anywhere on the row to the item's own onClick. The adapter calls bind from
 * onBindViewHolder, so a recycled row is set up again each time it shows a new item.
 */
package com.dravador.ui.fragments.findpeople

import com.dravador.app.R
import com.dravador.app.databinding.LocalListItemBinding

class FindLocalViewHolder(
    binding: LocalListItemBinding,
    override val clickListener: (FindPeopleAdapterUiEvents) -> Unit
) : FindPeopleViewHolder(binding) {
    fun bind(local: Local) {
        val context = itemView.context
        // The constructor binding is only passed to the base class, so a new binding is built over
        // the existing item view to reach the row's child views.
        val binding = LocalListItemBinding.bind(itemView)
        // Each bind replaces the listener, so a recycled row calls the current item's callback,
        // not the holder's clickListener.
        binding.localListItemLayout.setOnClickListener {
            local.onClick(local.localType)
        }
        // Any other localType sets nothing, and a recycled row keeps whatever icon and text it
        // showed before.
        when (local.localType) {
            LocalType.BRANDS -> with(binding) {
                localListIcon.setImageResource(R.drawable.icon_brands)
                localListText.contentDescription = context.resources.getString(R.string.my_brands)
                localListText.text = context.resources.getString(R.string.my_brands)
            }
            LocalType.CITY -> with(binding) {
                localListIcon.setImageResource(R.drawable.icon_city)
                localListText.contentDescription = context.resources.getString(R.string.my_city)
                localListText.text = context.resources.getString(R.string.my_city)
            }
            LocalType.COLLEGE -> with(binding) {
                localListIcon.setImageResource(R.drawable.icon_college)
                localListText.contentDescription = context.resources.getString(R.string.my_college)
                localListText.text = context.resources.getString(R.string.my_college)
            }
            LocalType.PEOPLE -> with(binding) {
                localListIcon.setImageResource(R.drawable.icon_new_people)
                localListText.contentDescription = context.resources.getString(R.string.new_people)
                localListText.text = context.resources.getString(R.string.new_people)
            }
            else -> {}
        }
    }
}

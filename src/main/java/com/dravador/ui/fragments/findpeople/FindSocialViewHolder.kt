/*
 * A social-service row of the find-people list: the service's icon, title and sub text; tapping
 * it hands the service id to the row's own callback.
 */
package com.dravador.ui.fragments.findpeople

import com.dravador.app.databinding.SocialListItemBinding

class FindSocialViewHolder(
    private val binding: SocialListItemBinding,
    override val clickListener: (FindPeopleAdapterUiEvents) -> Unit
) : FindPeopleViewHolder(binding) {

    fun bind(social: Social) {
        val context = itemView.context
        if (social.icon != 0) binding.socialListItemIcon.setImageResource(social.icon)
        binding.socialListItemTitle.text = if (social.title != 0) context.getString(social.title) else ""
        binding.socialListItemTitle.contentDescription = binding.socialListItemTitle.text
        binding.socialListItemSubtext.text = if (social.subText != 0) context.getString(social.subText) else ""
        binding.socialListItemLayout.setOnClickListener { social.onClick(social.socialType) }
    }
}

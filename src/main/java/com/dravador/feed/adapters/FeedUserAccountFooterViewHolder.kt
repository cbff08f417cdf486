/*
 * Renders the account footer's support-center line from an HTML string resource. When a link in it
 * is tapped, its url goes to the interaction handler wrapped as LaunchSupportCenter.
 */
package com.dravador.feed.adapters

import android.view.ViewGroup
import com.dravador.app.databinding.ItemUserAccountFooterBinding
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Domain
import com.dravador.resources.R
import com.dravador.ui.fragments.feed.FeedItemInteraction

class FeedUserAccountFooterViewHolder(
    view: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    homeDomain: Domain?,
    private val feedInteractionHandler: ((FeedItemInteraction) -> Unit)?
) : FeedBaseViewHolder(view, adapter, viewType, homeDomain) {

    val binding = ItemUserAccountFooterBinding.bind(view)

    override fun render(position: Int) {
        super.render(position)
        // Set again on every render; the first callback argument is ignored, and with no handler a
        // tap on the link does nothing here.
        binding.poshSupport.setTitleWithHtmlString(
            itemView.context.getString(R.string.user_account_dravador_support_center)
        ) { _, url ->
            feedInteractionHandler?.invoke(
                FeedItemInteraction.LaunchSupportCenter(url)
            )
        }
    }
}

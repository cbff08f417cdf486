/*
 * Shows one user in the direct-share row as an avatar with the display handle, and reports a tap
 * on the avatar with that user.
 */
package com.dravador.ui.fragments.social.share.flow

import com.dravador.app.R
import com.dravador.app.databinding.FeedItemMifuSliderCircularImageHolderV2Binding
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.ui.fragments.social.share.flow.models.DirectShareViewItem

class DirectShareItemHolder(private val itemViewBinding : FeedItemMifuSliderCircularImageHolderV2Binding,
                            private val userClickListener: (user: UserReference) -> Unit) :
    ShareFlowBaseViewHolder<DirectShareViewItem.DirectShareUserItem>(itemViewBinding) {
    /**
     * Runs once per holder rather than per bind, so the default drawable and transformation stay
     * set for every user this holder later shows.
     */
    init {
        itemViewBinding.coverShotViewBigV2.setDefaultImage(R.drawable.ic_user_default)
        itemViewBinding.coverShotViewBigV2.setTransformation(2)
    }
    override fun update(data: DirectShareViewItem.DirectShareUserItem) {
        itemViewBinding.coverShotViewBigV2.loadImage(data.user.avatar)
        itemViewBinding.detailsTextViewI.setText(data.user.displayHandle)
        // The listener is replaced on each bind, so a recycled holder reports the user it shows
        // now, not the one it showed before.
        itemViewBinding.coverShotViewBigV2.setOnClickListener { userClickListener(data.user) }
    }
}

/*
 * Fills a feed profile card from the first content entry of one feed item, read as user details.
 * The card shows a header image, handle, name, location, listing count, avatar and a follow
 * button. The base class's render runs first. Every view is then set again from the item, so a
 * recycled holder keeps no text or visibility from an earlier user. The header image and handle
 * reuse click listeners from the base class, and the follow button gets the user details as its
 * tag.
 */
package com.dravador.feed.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf

import com.dravador.app.R
import com.dravador.app.databinding.FeedItemSifuProfileSocialBinding
import com.dravador.application.PMApplication
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.user.UserInfoDetails
import com.dravador.utils.FeedItemPopulator
import com.dravador.utils.FollowFollowingHelper

class FeedSifuProfileSocialViewHolder(
    view: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    homeDomain: Domain?,
    feedInteractionHandler: ((FeedItemInteraction) -> Unit)?,
) : FeedContentViewHolder(view, adapter, viewType, homeDomain, feedInteractionHandler) {

    /**
     * The binding is attached to this inner frame, not the whole item view. The layout passed in
     * must therefore contain a view with this id, or construction fails.
     */
    private val rootView: FrameLayout = view.findViewById(R.id.user_profile_content)
    private val binding: FeedItemSifuProfileSocialBinding = FeedItemSifuProfileSocialBinding.bind(rootView)

    override fun render(position: Int) {
        super.render(position)

        (adapter.getItem(position) as FeedItem?)?.let { feedItem ->
            binding.apply {
                val userInfo: UserInfoDetails? = feedItem.getContentFromIndex(0, UserInfoDetails::class.java)
                // The header image falls back in order: profile header URL, then the small profile
                // picture, then a bundled placeholder drawable.
                if (userInfo?.profileHeaderImageUrl != null) {
                    headerImage.loadImage(userInfo.profileHeaderImageUrl)
                } else if (userInfo?.userSmallPicUrl != null) {
                    headerImage.loadImage(userInfo.getUserSmallPicUrl())
                } else {
                    headerImage.loadImage(R.drawable.empty_profile_header)
                }

                with(headerImage) {
                    // The closet destination receives the user id under the "NAME" key. The
                    // fragment class is chosen from the feature flag on every render, so a flag
                    // change applies at the next bind.
                    bundleForDestinationFragment = bundleOf("NAME" to userInfo?.pmUserId)
                    destination =
                        if (PMApplication.getApplicationObject(context).applicationComponent.featureManager.isClosetRedesignEnabled) {
                            ClosetContainerFragmentV2::class.java
                        } else {
                            ClosetContainerFragment::class.java
                        }
                    setCustomOnClickListener(imageViewOnClickListener)
                }
                userHandle.setUserName("@${userInfo?.userName}", userInfo?.userName, nameClickListener)

                // set initial state of the follow following button
                followFollowingButton.setOnClickListener(followFollowingButtonListener)
                followFollowingButton.tag = userInfo

                // Hide follow following button for the current user
                val context = itemView.context
                // Kotlin's nullable String equals is used here, so a null pmUserId matches only a
                // null session id. When it doesn't match, the button container is shown.
                if (userInfo?.pmUserId.equals(adapter.ownerFragment.fragmentComponent.session.requireUserId())) {
                    followFollowingButtonContainer.visibility = View.GONE
                } else {
                    followFollowingButtonContainer.visibility = View.VISIBLE
                    // A null isCallerFollowing counts as not following and gets the plain Follow
                    // style.
                    if (userInfo?.isCallerFollowing == true) {
                        FollowFollowingHelper.setFollowingButtonWhiteText(context, followFollowingButton)
                    } else {
                        FollowFollowingHelper.setFollowButton(context, followFollowingButton)
                    }
                }
                userName.text = "${userInfo?.userFirstName} ${userInfo?.userLastName}"
                val profileV2 = userInfo?.profile_v2
                // Location appears only when the flag is set and both city and state exist. For
                // example, city "Austin" and state "TX" show "Austin | TX". Otherwise the icon and
                // text are both hidden.
                if (profileV2 != null && profileV2.isLocationAvailable && profileV2.city != null && profileV2.state != null) {
                    locationIcon.visibility = View.VISIBLE
                    userLocation.visibility = View.VISIBLE
                    userLocation.text = "${profileV2.city} | ${profileV2.state}"
                } else {
                    locationIcon.visibility = View.GONE
                    userLocation.visibility = View.GONE
                }

                // A missing count becomes 0. getQuantityText picks the plural form from this
                // number, so 1 selects the "one" form, while 0 or 5 follow the locale's rules.
                val count = userInfo?.listingCount ?: 0
                count.let { listings ->
                    listingCount.text = listings.toString()

                    listingLabel.text =
                        context.resources.getQuantityText(com.dravador.resources.R.plurals.listing, listings)
                }

                // The avatar loads from the item's cover shot at index 0 at regular size, the same
                // index the user details came from.
                updateCoverShotOfFeedItemAtIndex(
                    avataarImageView,
                    feedItem,
                    0,
                    FeedItemPopulator.COVERSHOT_SIZE.REGULAR,
                    null
                )
            }
        }
    }
}

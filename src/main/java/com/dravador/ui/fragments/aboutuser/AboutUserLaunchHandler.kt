/*
 * Turns each launch event from the about-user view model into navigation: a fragment opened
 * through the hosting PMActivity, an external browser intent, or a header refresh on the enclosing
 * closet container. The three handle methods each switch on one group of launch events and build
 * the argument Bundle for the target screen. Arguments are keyed by plain strings, so a key that
 * is renamed here or in the receiving fragment stops the value from arriving, and nothing here
 * reports it. The handler keeps no state beyond the fragment it is built with, and the caller
 * supplies the activity on every call.
 */
package com.dravador.ui.fragments.aboutuser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.search.filters.ui.brand.BrandSearchContainerFragment
import com.dravador.search.filters.ui.brand.BrandSearchFilterLaunchMode
import com.dravador.search.filters.ui.brand.BrandSearchMode
import com.dravador.search.filters.ui.brand.TransitionMode
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.MyLocationFragment
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.ui.fragments.brands.BrandsGridFragment
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.findpeople.FindPeopleFragmentV2
import com.dravador.ui.fragments.profile.edit.EditProfileFormFragment
import com.dravador.ui.fragments.usershares.UserSharesFragment

class AboutUserLaunchHandler(val fragment: AboutUserFragment) {
    /**
     * The safe cast makes this a silent no-op when the about-user fragment has no parent or its
     * parent is not a ClosetContainerFragmentV2.
     */
    fun handleRefreshContainerHeader() {
        (fragment.parentFragment as? ClosetContainerFragmentV2)?.refreshUserProfile()
    }

    fun handleLaunchLoveNotesBrandSection(launch: AboutUserViewModel.AboutUserLaunch.LoveNoteBrandSection, activity: PMActivity) {
        when (launch) {
            is AboutUserViewModel.AboutUserLaunch.LoveNoteBrandSection.LaunchBrand -> {
                // ChannelContainerFragment is reused for brand, college and city channels; only
                // the CHANNEL_GROUP value ("brand", "college", "city") and the id placed under
                // CHANNEL_TYPE tell them apart.
                activity.launchFragment(bundleOf("CHANNEL_TYPE" to launch.brandName, "CHANNEL_GROUP" to "brand"), ChannelContainerFragment::class.java, null)
            }
            is AboutUserViewModel.AboutUserLaunch.LoveNoteBrandSection.LaunchSeeAllBrands -> {
                activity.launchFragment(bundleOf("USER_SHARE_DETAILS" to launch.userShareDetails), BrandsGridFragment::class.java, null)
            }
            is AboutUserViewModel.AboutUserLaunch.LoveNoteBrandSection.LaunchFindBrands -> {
                // FORWARD_CHANNEL is given twice, once as its own TRANSITION_MODE entry and again
                // inside the BrandSearchFilterLaunchMode under MODE, so changing one without the
                // other leaves the two out of step.
                activity.launchFragment(bundleOf(
                    "TRANSITION_MODE" to TransitionMode.FORWARD_CHANNEL, "MODE" to BrandSearchFilterLaunchMode(BrandSearchMode.BRAND_BROWSE_FOLLOW, TransitionMode.FORWARD_CHANNEL)
                ), BrandSearchContainerFragment::class.java, null)

            }
        }
    }

    fun handleLaunchListingsPoshersSection(launch: AboutUserViewModel.AboutUserLaunch.ListingsPoshersSection, activity: PMActivity) {
        when (launch) {
            is AboutUserViewModel.AboutUserLaunch.ListingsPoshersSection.LaunchListing -> {
                activity.launchFragment(bundleOf("ID" to launch.listingId), ListingDetailsFragment::class.java, null)
            }
            is AboutUserViewModel.AboutUserLaunch.ListingsPoshersSection.LaunchPosher -> {
                activity.launchFragment(bundleOf("USER_ID" to launch.userId), ClosetContainerFragmentV2::class.java, null)
            }
            is AboutUserViewModel.AboutUserLaunch.ListingsPoshersSection.LaunchSeeAllClosets -> {
                // The list mode is passed as the enum's name string rather than the enum, so
                // renaming an entry of USER_LIST_MODE changes the value that is sent.
                activity.launchFragment(bundleOf("MODE" to UserListV2Fragment.USER_LIST_MODE.CLOSETS_SHARED_FIRST.name, "ID" to launch.userId),
                    UserListV2Fragment::class.java, null)
            }
            is AboutUserViewModel.AboutUserLaunch.ListingsPoshersSection.LaunchAllSharedListings -> {
                // The NAME key carries the user's id, and the whole user object goes under
                // USER_SHARE_DETAILS.
                activity.launchFragment(bundleOf("NAME" to launch.user.id, "USER_SHARE_DETAILS" to launch.user),
                    UserSharesFragment::class.java, null)
            }
            is AboutUserViewModel.AboutUserLaunch.ListingsPoshersSection.LaunchFindListingsToShare -> {
                // This is the only target launched with a null Bundle, so FindPeopleFragmentV2
                // gets no arguments at all.
                activity.launchFragment(null, FindPeopleFragmentV2::class.java, null)
            }
            is AboutUserViewModel.AboutUserLaunch.ListingsPoshersSection.LaunchFindNewClosets -> {
                // Unlike most branches, launch.model is passed as the third argument to
                // launchFragment; the college and city people searches below do the same with
                // peopleModel.
                activity.launchFragment(bundleOf("MODE" to UserListV2Fragment.USER_LIST_MODE.FILTER_MODE.name, "ID" to launch.userId),
                    UserListV2Fragment::class.java, launch.model)
            }
            is AboutUserViewModel.AboutUserLaunch.ListingsPoshersSection.LaunchFollowingUsers -> {
                val bundle = bundleOf("MODE" to UserListV2Fragment.USER_LIST_MODE.PM_FOLLOWING_MODE.name, "ID" to launch.userId)
                // DISPLAY_COUNT is written only when followingCount is non-null, so a null count
                // leaves the key absent instead of storing zero.
                launch.followingCount?.let { bundle.putInt("DISPLAY_COUNT", it) }
                activity.launchFragment(bundle, UserListV2Fragment::class.java, null)
            }
            is AboutUserViewModel.AboutUserLaunch.ListingsPoshersSection.LaunchMappPage -> {
                activity.launchFragment(bundleOf("URL" to launch.url),
                    MappPageFragment::class.java, null)
            }
        }

    }

    fun handleLaunchUserDescription(launch: AboutUserViewModel.AboutUserLaunch.UserInfoSection, activity: PMActivity) {
        when (launch) {
            is AboutUserViewModel.AboutUserLaunch.UserInfoSection.LaunchEditProfile -> {
                // An empty Bundle is passed here, not null as in the FindPeopleFragmentV2 branch.
                activity.launchFragment(Bundle(), EditProfileFormFragment::class.java, null)
            }
            is AboutUserViewModel.AboutUserLaunch.UserInfoSection.LaunchCollegePeopleSearch -> {
                activity.launchFragment(bundleOf("MODE" to UserListV2Fragment.USER_LIST_MODE.FILTER_MODE.name, "CHANNEL_GROUP" to "college",
                    "CHANNEL_TYPE" to launch.collegeId), ChannelContainerFragment::class.java, launch.peopleModel)
            }
            is AboutUserViewModel.AboutUserLaunch.UserInfoSection.LaunchLocationPeopleSearch -> {
                activity.launchFragment(
                    bundleOf(
                        "MODE" to UserListV2Fragment.USER_LIST_MODE.FILTER_MODE.name, "CHANNEL_GROUP" to "city",
                        "CHANNEL_TYPE" to launch.locationId
                    ), ChannelContainerFragment::class.java, launch.peopleModel
                )

            }
            is AboutUserViewModel.AboutUserLaunch.UserInfoSection.LaunchMyLocation -> {
                // CLASS_NAME stores a Class object; bundleOf accepts it because Class is
                // Serializable.
                activity.launchFragment(
                    bundleOf(
                        "TRANSITION_MODE" to MyLocationFragment.TransitionMode.UPDATE_AND_FORWARD,
                        "CLASS_NAME" to ChannelContainerFragment::class.java
                    ), MyLocationFragment::class.java, null
                )
            }
            is AboutUserViewModel.AboutUserLaunch.UserInfoSection.LaunchExternalUrl -> {
                // Uri.parse does not validate the url, and startActivity throws
                // ActivityNotFoundException when no installed app handles ACTION_VIEW for it.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(launch.url)))
            }
        }
    }

}

/*
 * Hosts a three-tab picker where the user chooses a listing to tag from their own listings, shares
 * or purchases. Each tab fragment receives this fragment as its TagListingCallback, so taps in a
 * tab's list come back through isTagged, addTag and removeTag. The arguments must carry the
 * already tagged IDs and a local id, and both are read in onCreate before the view model is built.
 * Adding or removing a tag updates the view model and tracks a click. After 500 ms it returns an
 * OK result naming the listing and whether it was added, while the back button returns a cancelled
 * result.
 */
package com.dravador.stories.overlay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.ListingSummary
import com.dravador.stories.overlay.model.TaggedListing
import com.dravador.stories.overlay.utils.TagListingCallback
import com.dravador.stories.overlay.viewmodel.TagListingsViewModel
import com.dravador.stories.overlay.viewmodel.TagListingsViewModelFactory
import com.dravador.ui.customviews.PoshTabLayout
import com.dravador.ui.fragments.PMTabItemFragment
import com.dravador.ui.fragments.PMTabsContainerFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.resources.R as ResourcesR

class TagListingsFragment: PMTabsContainerFragment(), TagListingCallback {

    /**
     * IDs of listings already tagged, filled once from the arguments; isTagged checks only this
     * list, so changes made through the view model later are not reflected here.
     */
    private var taggedListings = arrayListOf<String>()
    private lateinit var viewModel: TagListingsViewModel
    private lateinit var tabs: PoshTabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required: a missing bundle, list or local id throws while the
        // fragment is being created, before any tab can ask about tags.
        requireNotNull(arguments).let {
            taggedListings = it.getStringArrayList(TAGGED_LISTINGS)
                ?: throw IllegalArgumentException("Tagged listings data should not be null")
            val localId = it.getString(LOCAL_ID)
                ?: throw IllegalArgumentException("Local id should not be null")
            // ViewModelProvider keys the view model to this fragment, so the same instance
            // survives configuration changes; the factory gets the local id to build it.
            val factory = TagListingsViewModelFactory(fragmentComponent, localId)
            viewModel = ViewModelProvider(this, factory).get(TagListingsViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_tag_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewPager is inherited and must be assigned here, because updateViews in onResume uses
        // it.
        viewPager = view.findViewById(R.id.tag_listings_view_pager)
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(onPageChangeListener)
        viewPager.setHorizontalSwipeEnabled(false)

        tabs = view.findViewById(R.id.tag_listings_tabs)
        tabs.apply {
            setSelectedTabIndicatorColor(
                ContextCompat.getColor(requireContext(), ResourcesR.color.bgColorLightBurgundy)
            )
            setTabTextColors(
                ContextCompat.getColor(requireContext(), ResourcesR.color.textColorGray),
                ContextCompat.getColor(requireContext(), ResourcesR.color.textColorBlack)
            )
            // A null ripple color removes the touch ripple from the tabs.
            setTabRippleColor(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the tabs are rebound and the last chosen tab is shown again
        // after returning to the screen.
        updateViews()
    }

    override fun onFragmentInteraction(b: Bundle) {
    }

    override fun positionTabs() {
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(ResourcesR.string.tag_listing)
        toolbar.setBackIcon()
        toolbar.removeElevation()
        // Back returns RESULT_CANCELED with an empty Intent, so the caller gets no listing data.
        toolbar.setLeftButtonOnClickListener {
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        }
    }

    override fun getTabFragment(position: Int): PMTabItemFragment {
        // requireNotNull throws if the session has no user id; all three tabs get the same session
        // values and differ only by position.
        val userId = requireNotNull(PMApplicationSession.GetPMSession().userId)
        val firstName = PMApplicationSession.GetPMSession().firstName
        val domainId = PMApplicationSession.GetPMSession().homeDomain
        return when (position) {
            0 -> TagMyListingsFragment.newInstance(
                this,
                userId,
                firstName,
                domainId,
                position
            )
            1 -> TagMySharesFragment.newInstance(
                this,
                userId,
                firstName,
                domainId,
                position
            )
            2 -> TagMyPurchasesFragment.newInstance(
                this,
                userId,
                firstName,
                domainId,
                position
            )
            else -> throw IllegalArgumentException("Unknown position, $position")
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles must follow the same order as getTabFragment: 0 listings, 1 shares, 2 purchases.
        return when (position) {
            0 -> getString(ResourcesR.string.my_listings)
            1 -> getString(ResourcesR.string.my_shares)
            2 -> getString(ResourcesR.string.my_purchases)
            else -> throw IllegalArgumentException("Unknown position, $position")
        }
    }

    private fun updateViews() {
        // The order matters: refresh the adapter, then attach the tabs so they take titles from
        // getPageTitle, then restore currentTab.
        pagerAdapter.notifyDataSetChanged()
        tabs.setupWithViewPager(viewPager)
        viewPager.currentItem = currentTab
    }

    override fun getTabCount(): Int {
        // Must agree with the branches in getTabFragment and getPageTitle; any position of 3 or
        // more reaches their else branch and throws.
        return 3
    }

    override fun getTrackingScreenName(): String {
        return "tag_listings"
    }

    override fun getTrackingTabName(): String? {
        // currentTab is set by onPageSelected; a value outside 0 to 2 yields no tab name.
        return when (currentTab) {
            0 -> "my_listings"
            1 -> "my_shares"
            2 -> "my_purchases"
            else -> null
        }
    }

    override fun isWholesaleUser(): Boolean {
        return false
    }

    override fun isTagged(listing: ListingSummary): Boolean {
        // Compares string IDs, e.g. with taggedListings ["a1"], a listing whose idAsString is "a1"
        // is tagged.
        return listing.idAsString in taggedListings
    }

    override fun addTag(listing: ListingSummary) {
        viewModel.addListing(listing)
        // eventScreenProperties is changed in place to add the listing id under lister_id before
        // the event is sent.
        EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "tag_listing"), eventScreenInfo, eventScreenProperties.apply {
            this["lister_id"] = listing.idAsString
        })
        // The result is posted TAG_DELAY (500 ms) later on a Handler bound to the calling thread's
        // looper, not returned at once.
        Handler().postDelayed({
            returnData(listing, true)
        }, TAG_DELAY)
    }

    override fun removeTag(listing: ListingSummary) {
        // Mirrors addTag, but tracks the "tagged" button and returns false for ADD_TAG.
        viewModel.removeListing(listing)
        EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "tagged"), eventScreenInfo, eventScreenProperties.apply {
            this["lister_id"] = listing.idAsString
        })
        Handler().postDelayed({
            returnData(listing, false)
        }, TAG_DELAY)
    }

    /**
     * Builds the result the caller reads: a TaggedListing with id and small cover shot under
     * LISTING_DATA, and ADD_TAG true for an add or false for a removal.
     */
    private fun returnData(listing: ListingSummary, addListing: Boolean) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable(
            LISTING_DATA,
            TaggedListing(listing.idAsString, listing.smallCovershot)
        )
        bundle.putBoolean(ADD_TAG, addListing)
        intent.putExtras(bundle)
        passBackResultsV2(Activity.RESULT_OK, intent)
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        // Records the new tab and sends the current tab fragment a bundle holding 116 under the
        // key "REQUEST_CODE"; if the adapter has no current fragment, nothing is sent.
        override fun onPageSelected(position: Int) {
            val b = Bundle()
            b.putInt(UPDATE_ACTION_BAR_NAV, UPDATE_ACTION_BAR_CODE)
            currentTab = position
            pagerAdapter.currentFragment?.onContainerInteraction(b)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }

    companion object {
        private const val TAGGED_LISTINGS = "TAGGED_LISTINGS"
        private const val LOCAL_ID = "LOCAL_ID"
        private const val ADD_TAG = "ADD_TAG"
        private const val LISTING_DATA = "LISTING_DATA"
        /**
         * Delay in milliseconds before returnData runs.
         */
        private const val TAG_DELAY = 500L
        private const val UPDATE_ACTION_BAR_NAV = "REQUEST_CODE"
        private const val UPDATE_ACTION_BAR_CODE = 116
    }
}

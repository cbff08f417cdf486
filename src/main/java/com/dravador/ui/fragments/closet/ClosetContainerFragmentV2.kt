/*
 * Shows a user's closet screen: a collapsing header (avatar, cover shot, banners, badge, stats,
 * story ring) above a ViewPager2 of tab fragments, all driven by ClosetContainerViewModelV2.
 * Clicks and app-wide notification events are forwarded to the view model, which answers through
 * three flows. uiState redraws the header and tabs, uiEvents asks the fragment to open screens or
 * dialogs, and closetNotificationTooltip shows or hides a tooltip. Screens opened for a result
 * report back through onActivityResult, matched by the request code used at launch, and those
 * results go to the view model or a child tab fragment. Bulk actions read the search model and
 * facets from the first child tab fragment, and have the view model load facets first when none
 * are stored.
 */
package com.dravador.ui.fragments.closet

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.dravador.app.R
import com.dravador.app.databinding.FragmentClosetContainerBinding
import com.dravador.bundles.PoshBundleContainerFragment
import com.dravador.closet.ClosetNotificationBottomSheet
import com.dravador.core.string.Format
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.data_model.models.Facets
import com.dravador.data_model.models.inner_models.AppSuggestedUserBadges
import com.dravador.http.api.PMApiError
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.models.story.feed.StoryOwnerInfo
import com.dravador.models.user.UserClosetNotificationSettings
import com.dravador.my.qrcode.MyQrCodeFragment
import com.dravador.notifications.PMNotificationManager
import com.dravador.stories.consumption.ui.container.StoriesContainerFragment
import com.dravador.stories.creation.ui.StoriesCreationFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.behaviors.ClosetContainerOffsetChangeListener
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.customviews.UserFollowButtonLayout
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PoshBundleFragment
import com.dravador.ui.fragments.Tooltip
import com.dravador.ui.fragments.TooltipType
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.ui.fragments.aboutuser.AboutUserFragment
import com.dravador.ui.fragments.bulkactions.BulkActionFragment
import com.dravador.ui.fragments.bulkactions.BulkActionMode
import com.dravador.ui.fragments.bulkactions.BulkActionSearchInfo
import com.dravador.ui.fragments.bulkactions.editprice.BulkEditPriceFragment
import com.dravador.ui.fragments.bulkactions.otl.BulkMakeOfferToLikersFragment
import com.dravador.ui.fragments.bundle.BundleDialog
import com.dravador.ui.fragments.bundle.BundleDialogViewModel
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsFragment
import com.dravador.ui.fragments.livestream.AllLivestreamsFragment
import com.dravador.ui.fragments.myshoppers.MyShoppersDashboardFragment
import com.dravador.ui.fragments.profile.edit.EditProfileFormFragment
import com.dravador.ui.fragments.sellertools.ClosetToolsActionSheet
import com.dravador.ui.fragments.sellertools.ClosetToolsActionSheetActions
import com.dravador.ui.fragments.sellertools.ClosetToolsActionSheetViewModel
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.solditems.SoldItemsFragment
import com.dravador.ui.fragments.usershares.UserSharesFragment
import com.dravador.ui.model.ActionErrorContext
import com.dravador.utils.FeatureManager
import com.dravador.utils.ReportReasonListener
import com.dravador.utils.ReportUserDialog
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.StringUtils
import com.dravador.utils.color.ColorUtils
import com.dravador.utils.target.TargetUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import com.dravador.resources.R as ResourcesR

/**
 * Setup is split across the lifecycle, so the order matters. onCreateView assigns featureManager,
 * reportListener, stateAdapter and the notification subscriptions. onViewCreated then relies on
 * all of them being set.
 */
class ClosetContainerFragmentV2 : PMFragment() {

    override fun getTrackingScreenName(): String = "closet"

    /**
     * Read from the view model on every call, so it follows the currently selected tab. The
     * page-change callback compares it with eventScreenInfo.tabName to decide whether to log a
     * screen view.
     */
    override fun getTrackingTabName(): String = viewModel.getTabAnalyticsName()


    /**
     * Assigned in onCreateView from fragmentComponent. It is read in onViewCreated, in the uiState
     * collector and in onActivityResult, so nothing may touch it before onCreateView has run.
     */
    private lateinit var featureManager: FeatureManager


    /**
     * Built on first access through a factory that receives this fragment. Property delegation
     * through viewModels keeps the same instance for the fragment's whole life, across view
     * recreations.
     */
    private val viewModel: ClosetContainerViewModelV2 by viewModels {
        ClosetContainerViewModelV2Factory(this)
    }
    /**
     * Binds the views of fragment_closet_container from the fragment's root view. It is only read
     * after onCreateView has returned that view.
     */
    private val binding by viewBinding(FragmentClosetContainerBinding::bind)

    /**
     * The same pager as binding.closetViewPager, kept in a lateinit field so onDestroyView can
     * detach its adapter.
     */
    private lateinit var viewPager: ViewPager2
    /**
     * Created again on each onCreateView and attached to the pager in onViewCreated.
     */
    private lateinit var stateAdapter: ClosetContainerFragmentV2StateAdapter

    /**
     * Kept so setupToolbar can remove the earlier listener from appBarLayout before it registers a
     * new one.
     */
    private var offsetChangeListener: ClosetContainerOffsetChangeListener? = null
    /**
     * Holds at most one tooltip. setupToolTip only creates one while this is null, and
     * dismissTooltip sets it back to null.
     */
    private var toolTip: Tooltip? = null
    /**
     * The mediator currently linking the tab strip to the pager, detached before a new one is
     * attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Forwards a reason picked in ReportUserDialog to viewModel.handleReportReason. The
     * REPORT_USER_ACTION notification in handleNotification uses the same handler.
     */
    private lateinit var reportListener: ReportReasonListener

    /**
     * Pager adapter whose page count and page fragments both come from the view model's tab list,
     * so tabCount and tabData have to describe the same tabs.
     */
    class ClosetContainerFragmentV2StateAdapter(
        fragment: Fragment,
        val viewModel: ClosetContainerViewModelV2
    ) : FragmentStateAdapter(fragment) {
        /**
         * ViewPager2 asks for this whenever it lays out pages. A count larger than tabData's size
         * would make createFragment index past the end of the list.
         */
        override fun getItemCount(): Int {
            return viewModel.getTabCount()
        }

        /**
         * Builds each page by reflection. The tab's destination class is instantiated through its
         * no-argument constructor and cast to PMFragment, which throws if the class is not one.
         * The tab's dataToLaunch bundle becomes the page's arguments, so position 1 gets an
         * instance of tabData[1].destination with tabData[1].dataToLaunch.
         */
        override fun createFragment(position: Int): Fragment {
            val tabData = viewModel.getTabData()[position]
            val fragment = tabData.destination.newInstance() as PMFragment
            fragment.arguments = tabData.dataToLaunch
            return fragment
        }
    }

    /**
     * Runs before onViewCreated and prepares what the view code needs: the feature manager, the
     * report listener, the pager adapter and the notification subscriptions.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        featureManager = fragmentComponent.featureManager
        reportListener = ReportReasonListener { reason ->
            viewModel.handleReportReason(reason)
        }
        stateAdapter = ClosetContainerFragmentV2StateAdapter(this, viewModel)

        // These five actions are exactly the ones handleNotification recognises. Any other action
        // it receives is passed to the superclass.
        PMNotificationManager.getNotificationManager().registerForEvent(
            "com.dravador.intents.BLOCK_USER_ACTION", this
        )
        PMNotificationManager.getNotificationManager().registerForEvent(
            "com.dravador.intents.UNBLOCK_USER_ACTION", this
        )
        PMNotificationManager.getNotificationManager().registerForEvent(
            "com.dravador.intents.REPORT_USER_ACTION", this
        )
        PMNotificationManager.getNotificationManager().registerForEvent(
            "com.dravador.intents.USER_FOLLOW_STATUS_CHANGED", this
        )
        PMNotificationManager.getNotificationManager().registerForEvent(
            "com.dravador.intents.VIEW_DRESSING_ROOM_ACTION", this
        )

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_closet_container, container, false)
    }

    /**
     * Wires the pager, header clicks and follow button first. It then starts the uiState, uiEvents
     * and tooltip collectors through observeOnStartIn with viewLifecycleOwner, so they are tied to
     * this view rather than to the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = binding.closetViewPager
        binding.closetViewPager.adapter = stateAdapter
        // Swiping between tabs is turned off. Pages change through the tab strip that
        // TabLayoutMediator links to this pager.
        binding.closetViewPager.isUserInputEnabled = false
        // pageChangeCallback tells the view model about every page selection and logs a screen
        // view when the tracked tab name changes.
        binding.closetViewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Each header control only passes its click to the view model. The fragment opens nothing
        // directly here; screens are started by the uiEvents handlers further down.
        binding.apply {
            closetOfferBanner.setOnClickListener {
                viewModel.onClosetOfferBannerClick()
            }
            closetItemsSoldContainer.setOnClickListener {
                viewModel.onClosetItemsSoldClick()
            }
            closetFollowersContainer.setOnClickListener {
                viewModel.onClosetFollowersClick()
            }
            closetSharesContainer.setOnClickListener {
                viewModel.onSharesClick()
            }

            closetSellerToolsButton.setOnClickListener {
                viewModel.onClosetSellerToolsClick()
            }
            closetSellerToolsExtraButton.setOnClickListener {
                viewModel.onClosetMoreClick()
            }
            poshAmbassadorContainer.setOnClickListener {
                viewModel.onPoshAmbassadorClick()
            }
        }
        // closetRedesignMode is always applied. notificationMode is added only when closet
        // notifications are enabled, the same flag that changes what tapping Following does below.
        binding.closetFollowFollowingButtonLayout.root.apply {
            closetRedesignMode()
            if (featureManager.isClosetNotificationsEnabled) notificationMode()
            setListener(
                object : UserFollowButtonLayout.UserFollowButtonListener {
                    override fun onFollowClick() = viewModel.handleFollowFollowingClick(true)
                    // With closet notifications on, tapping Following asks the view model for
                    // notification settings instead of unfollowing. The unfollow call,
                    // handleFollowFollowingClick(false), is then made from onActivityResult when
                    // the notification sheet returns under request code 1679887001.
                    override fun onFollowingClick() {
                        if (featureManager.isClosetNotificationsEnabled) {
                            viewModel.getClosetNotificationSettings()
                        } else {
                            viewModel.handleFollowFollowingClick(false)
                        }
                    }

                    // Follow-button API failures go to the shared error display with only the API
                    // error as context.
                    override fun onError(apiError: PMApiError) = showError(
                        ActionErrorContext(apiError, null)
                    )
                }
            )
        }
        // Tab text is gray when unselected and burgundy when selected, with a burgundy indicator
        // under the selected tab.
        binding.tabs.setSelectedTabIndicatorColor(
            ContextCompat.getColor(requireContext(), ResourcesR.color.burgundy)
        )
        binding.tabs.setTabTextColors(
            ContextCompat.getColor(requireContext(), ResourcesR.color.textColorGray),
            ContextCompat.getColor(requireContext(), ResourcesR.color.textColorBurgundy)
        )

        // Null states are filtered out, so the avatar and cover shot keep their last images until
        // a non-null header state arrives.
        viewModel.headerImageUiState.filterNotNull().onEach { image ->
            binding.closetOwnerAvatar.loadImage(image.userProfileImage)
            binding.channelCovershot.loadImage(image.headerImage)
        }.observeOnStartIn(viewLifecycleOwner)

        // Non-null story updates from listenForStory are handed to updateStory. The observer uses
        // the view's lifecycle owner.
        viewModel.listenForStory().observe(viewLifecycleOwner, Observer {
            it?.let { viewModel.updateStory(it) }
        })


        // A Failure emission hides the header. Each ContainerUiData emission redraws the tabs, the
        // seller or follow buttons, both banners, the badge, the stats and the story ring from
        // that one snapshot.
        viewModel.uiState.onEach {
            when (it) {
                is ClosetContainerViewModelV2.UiModel.Failure -> {
                    // Only headerLayout is hidden; the tabs and pager keep whatever state they
                    // already had.
                    binding.headerLayout.visibility = View.GONE
                }

                is ClosetContainerViewModelV2.UiModel.ContainerUiData -> {

                    // tabs
                    val tabData = it.tabData
                    // A tab strip appears only when there are two or more tabs. With a single tab
                    // the strip is hidden and no TabLayoutMediator is attached.
                    if (tabData.size > 1) {
                        updateTabData(tabData)
                        // Keeps every tab page alive beside the visible one. For example, three
                        // tabs give an offscreen limit of 3, so switching tabs does not recreate a
                        // page.
                        binding.closetViewPager.offscreenPageLimit = tabData.size
                        binding.tabs.setSelectedTabIndicatorColor(
                            ContextCompat.getColor(
                                requireContext(),
                                ResourcesR.color.burgundy
                            )
                        )
                        binding.tabs.visibility = View.VISIBLE
                    } else {
                        binding.tabs.visibility = View.GONE
                    }

                    // seller buttons
                    if (it.isMyCloset) {
                        // On the viewer's own closet, the seller tool buttons replace the follow
                        // button and the toolbar's custom button is made invisible.
                        binding.closetSellerButtonContainer.visibility = View.VISIBLE
                        binding.closetFollowFollowingButtonLayout.root.visibility = View.GONE
                        // update toolbar
                        showMoreOptions(false)
                    } else {
                        binding.closetSellerButtonContainer.visibility = View.GONE
                        binding.closetFollowFollowingButtonLayout.root.visibility =
                            View.VISIBLE
                    }

                    // offer banner
                    it.user.presentation?.dbs?.let { banner ->
                        banner.text?.let { text ->
                            binding.offerBannerText.text = Html.fromHtml(text, 0)
                        }
                        // Server colours arrive as hex strings and go through
                        // ColorUtils.hexToColor, which is also given the textColorBlack resource
                        // colour as its second argument.
                        banner.textColor?.let { textColor ->
                            binding.offerBannerText.setTextColor(
                                ColorUtils.hexToColor(
                                    textColor,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        ResourcesR.color.textColorBlack
                                    )
                                )
                            )
                        }
                        // Tints the banner's existing background with bgColor using SRC_ATOP. The
                        // drawable's shape stays and only its colour changes, with the
                        // light-burgundy resource passed as the alternative colour.
                        binding.closetOfferBanner.background.colorFilter =
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                ColorUtils.hexToColor(
                                    banner.bgColor,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        ResourcesR.color.bgColorLightBurgundy
                                    )
                                ), BlendModeCompat.SRC_ATOP
                            )
                        // Glide loads the icon into offerBannerIcon only when the banner provides
                        // one.
                        banner.imageIcon?.let { img ->
                            Glide
                                .with(this)
                                .load(img.uri.toString())
                                .into(binding.offerBannerIcon)
                        }
                        // The offer banner is shown only when the user's presentation has a dbs
                        // entry; otherwise the elvis branch hides it.
                        binding.closetOfferBanner.visibility = View.VISIBLE
                    } ?: let {
                        binding.closetOfferBanner.visibility = View.GONE
                    }

                    // promo banner
                    it.user.presentation?.ib?.let { banner ->
                        banner.imageIcon?.let { img ->
                            Glide
                                .with(this)
                                .load(img.uri.toString())
                                .into(binding.promoImage)
                        }
                        // Same colour handling as the offer banner, but the promo text is given
                        // textColorWhite as its alternative colour.
                        banner.textColor?.let { textColor ->
                            binding.promoText.setTextColor(
                                ColorUtils.hexToColor(
                                    textColor,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        ResourcesR.color.textColorWhite
                                    )
                                )
                            )
                        }
                        // Tints the promo banner's background the same way as the offer banner,
                        // through an SRC_ATOP colour filter.
                        binding.closetPromoBanner.background.colorFilter =
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                ColorUtils.hexToColor(
                                    banner.bgColor,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        ResourcesR.color.bgColorLightBurgundy
                                    )
                                ), BlendModeCompat.SRC_ATOP
                            )
                        banner.text?.let { text ->
                            binding.promoText.text = Html.fromHtml(text, 0)
                        }
                        // A click handler is installed only when the target converts to a deep
                        // link with the environment's scheme. Tapping logs an inline_banner click
                        // named after the banner, or "lsh" when it has no name, and then launches
                        // the link.
                        banner.target?.let { target ->
                            val deeplink =  TargetUtils.getDeepLink(
                                TargetUtils.toOld(target),
                                fragmentComponent.environment.deepLinkScheme
                            )
                            deeplink?.let { link ->
                                binding.closetPromoBanner.setOnClickListener {
                                    eventTrackingManager.track(
                                        "click",
                                        Event.getActionObject(
                                            "inline_banner",
                                            banner.name ?: "lsh"
                                        ),
                                        eventScreenInfo,
                                        eventScreenProperties
                                    )
                                    parentActivity.launchDeeplink(link, false)
                                }
                            }
                        }
                        // The promo banner is visible only when the presentation has an ib entry;
                        // otherwise it is hidden.
                        binding.closetPromoBanner.visibility = View.VISIBLE
                    } ?: let {
                        binding.closetPromoBanner.visibility = View.GONE
                    }

                    // A null callerIsFollowing is passed to setUser as false, so the button always
                    // receives a definite following flag with the user id.
                    it.user.data.callerIsFollowing?.let { following ->
                        binding.closetFollowFollowingButtonLayout.root.setUser(
                            it.user.data.id, following
                        )
                    } ?: run {
                        binding.closetFollowFollowingButtonLayout.root.setUser(
                            it.user.data.id, false
                        )
                    }

                    // The header label and the toolbar title use the same suggested_username
                    // format string with the closet owner's username.
                    binding.closetUsername.text = requireContext().getString(
                        ResourcesR.string.suggested_username,
                        it.user.data.username
                    )
                    toolbar?.title = requireContext().getString(
                        ResourcesR.string.suggested_username,
                        it.user.data.username
                    )

                    // posh ambassador badge
                    if (it.user.data.suLevel != null && it.user.data.suLevel != "nsu") {
                        // Any suLevel other than null or "nsu" picks its presentation from the
                        // feature manager's map. A level missing from the map gives null, and
                        // setPoshAmbassador then leaves the badge untouched.
                        val suLevel = it.user.data.suLevel
                        setPoshAmbassador(featureManager.appSuggestedUserBadgesLevelPresentations[suLevel])
                    } else {
                        // Without a level, the "closet_default_self" presentation is applied
                        // first. The visibility line after it then overrides whatever
                        // setPoshAmbassador set, so the badge appears only on the viewer's own
                        // closet.
                        setPoshAmbassador(featureManager.appSuggestedUserBadgesLevelPresentations["closet_default_self"])
                        binding.poshAmbassadorContainer.visibility =
                            if (it.isMyCloset) View.VISIBLE else View.GONE
                    }

                    // The toolbar's More button is shown only on other users' closets.
                    showMoreOptions(!it.isMyCloset)

                    // stats row
                    it.user.data.aggregates?.let { agg ->
                        agg.lastActiveDate?.let { date ->
                            val currentDate = LocalDateTime.now()
                            // The date is parsed with ISO_DATE_TIME. Text in any other shape makes
                            // LocalDateTime.parse throw DateTimeParseException inside this
                            // collector.
                            val lastActiveDate = LocalDateTime.parse(
                                date,
                                DateTimeFormatter.ISO_DATE_TIME
                            )
                            // A date at most one calendar day back counts as active today, also
                            // across a year boundary. Older dates within the last year show the
                            // last-active text with the date formatted by the MMM_d pattern
                            // resource. Dates more than one year back show the over-one-year text.
                            if (!lastActiveDate.toLocalDate().plusDays(1)
                                    .isBefore(currentDate.toLocalDate())
                            ) {
                                binding.closetActiveLabel.text =
                                    requireContext().getString(ResourcesR.string.active_today)
                            } else {
                                // if last year
                                if (lastActiveDate.isBefore(currentDate.minusYears(1))) {
                                    binding.closetActiveLabel.text =
                                        requireContext().getString(ResourcesR.string.active_over_one_year)
                                } else {
                                    binding.closetActiveLabel.text =
                                        requireContext().getString(
                                            ResourcesR.string.last_active_date,
                                            lastActiveDate.format(
                                                DateTimeFormatter.ofPattern(
                                                    requireContext().getString(
                                                        ResourcesR.string.MMM_d
                                                    )
                                                )
                                            ).toString()
                                        )
                                }
                            }
                        } ?: let {
                            // Without a last-active date, the label is hidden.
                            binding.closetActiveLabel.visibility = View.GONE
                        }

                        // A null, empty or "0" sold count shows an en dash; any other value is
                        // shown exactly as the server sent it.
                        binding.closetItemsSoldCount.text =
                            agg.itemsSoldDisplay?.let { itemsSold ->
                                if (itemsSold.isNullOrEmpty() || itemsSold == "0")
                                    "\u2013" // en-dash
                                else
                                    itemsSold
                            } ?: "\u2013"
                        // Followers and shares go through getAbbreviatedString, so a null, zero or
                        // negative count shows an en dash.
                        binding.closetFollowersCount.text = getAbbreviatedString(agg.followers)
                        binding.closetSharesCount.text = getAbbreviatedString(agg.shares)
                        // The average ship time is the total ship time divided by orders shipped,
                        // then by 86,400 seconds per day, all with integer division. Example: 3
                        // orders totalling 518,400 give 172,800 each, which is 2 days. No shipped
                        // orders, or an average under one day, gives 0 and shows an en dash.
                        val shippedCount = agg.sellerOrdersShipped ?: 0
                        val daysToShip =
                            if (shippedCount > 0) (((agg.sellerOrderShipTime ?: 0L) / shippedCount) / (24 * 60 * 60)).toInt() else 0
                        when {
                            daysToShip == 0 -> binding.closetAvgShipTimeCount.text = "\u2013"
                            daysToShip < 1 -> binding.closetAvgShipTimeCount.text =
                                requireContext().getString(ResourcesR.string.same_day)

                            else -> {
                                binding.closetAvgShipTimeCount.text =
                                    requireContext().getString(ResourcesR.string.days_to_ship, daysToShip)
                            }
                        }
                        // The stats row is shown only when aggregates are present.
                        binding.closetStatsContainer.visibility = View.VISIBLE
                    }

                    // Stories
                    val storiesCreateIcon = binding.closetPoshStoriesAddOrError
                    val storiesStatusIcon = binding.closetPoshStoriesStatus

                    // storyState carries the story collection status and whether the create-story
                    // control applies to this viewer.
                    val stories = it.storyState
                    val storiesStatus = stories.storyCollectionStatus
                    val userId = it.user.data.id

                    // Each status sets three things: the ring icon, the create-story control and
                    // what tapping the avatar opens. NO_STORY and NEW_STORY open the profile
                    // picture; the other statuses open the stories viewer for this closet's owner.
                    when (storiesStatus) {
                        // No ring image is set here. The create control gets its icon and click
                        // only when shouldShowCreateStory is true.
                        StoryCollectionStatus.NEW_STORY -> {
                            if (stories.shouldShowCreateStory) {
                                storiesCreateIcon.setImageResource(ResourcesR.drawable.icon_create_story)
                                storiesCreateIcon.setOnClickListener {
                                    createPoshStories()
                                }
                            }
                            storiesCreateIcon.visibility = View.VISIBLE
                            // The large picture URL is the cover shot's URL, or the avatar's
                            // currently loaded imageURL when the cover shot has none.
                            binding.closetOwnerAvatar.setOnClickListener { _ ->
                                val largeUrl = it.user.data.coverShot.url
                                    ?: binding.closetOwnerAvatar.imageURL
                                launchProfilePicture(largeUrl)
                            }
                        }
                        StoryCollectionStatus.UNSEEN -> {
                            // cancelAnimation stops a looping LOADING animation before the static
                            // unseen ring replaces it.
                            storiesStatusIcon.cancelAnimation()
                            storiesStatusIcon.setImageResource(ResourcesR.drawable.icon_stories_ring_unseen)
                            storiesStatusIcon.visibility = View.VISIBLE
                            if (stories.shouldShowCreateStory) {
                                storiesCreateIcon.setImageResource(ResourcesR.drawable.icon_create_story)
                                storiesCreateIcon.setOnClickListener {
                                    createPoshStories()
                                }
                                storiesCreateIcon.visibility = View.VISIBLE
                            }
                            binding.closetOwnerAvatar.setOnClickListener {
                                launchPoshStories(userId)
                            }
                        }
                        StoryCollectionStatus.SEEN -> {
                            // Same handling as UNSEEN, but with the seen ring image.
                            storiesStatusIcon.cancelAnimation()
                            storiesStatusIcon.setImageResource(ResourcesR.drawable.icon_stories_ring_seen)
                            storiesStatusIcon.visibility = View.VISIBLE
                            if (stories.shouldShowCreateStory) {
                                storiesCreateIcon.setImageResource(ResourcesR.drawable.icon_create_story)
                                storiesCreateIcon.setOnClickListener {
                                    createPoshStories()
                                }
                                storiesCreateIcon.visibility = View.VISIBLE
                            }
                            binding.closetOwnerAvatar.setOnClickListener {
                                launchPoshStories(userId)
                            }
                        }
                        // The ring becomes INVISIBLE and keeps its space, while the create control
                        // is hidden and its click removed, so a stale create action cannot fire.
                        StoryCollectionStatus.NO_STORY -> {
                            storiesStatusIcon.cancelAnimation()
                            storiesStatusIcon.visibility = View.INVISIBLE
                            storiesCreateIcon.setOnClickListener(null)
                            storiesCreateIcon.visibility = View.GONE
                            binding.closetOwnerAvatar.setOnClickListener { _ ->
                                val largeUrl = it.user.data.coverShot.url
                                    ?: binding.closetOwnerAvatar.imageURL
                                launchProfilePicture(largeUrl)
                            }
                        }
                        StoryCollectionStatus.LOADING -> { //create_story with spinner
                            if (stories.shouldShowCreateStory) {
                                storiesCreateIcon.setImageResource(ResourcesR.drawable.icon_create_story)
                                storiesCreateIcon.setOnClickListener {
                                    createPoshStories()
                                }
                                storiesCreateIcon.visibility = View.VISIBLE
                            }
                            storiesStatusIcon.visibility = View.VISIBLE
                            binding.closetOwnerAvatar.setOnClickListener {
                                launchPoshStories(userId)
                            }
                            // The animation starts only if it is not already running, so repeated
                            // LOADING emissions do not restart it. With INFINITE repeats, it loops
                            // until another status calls cancelAnimation.
                            if (!storiesStatusIcon.isAnimating) {
                                storiesStatusIcon.setAnimation(ResourcesR.raw.posh_stories_loading)
                                storiesStatusIcon.repeatCount = LottieDrawable.INFINITE
                                storiesStatusIcon.playAnimation()
                            }
                        }
                        // FAILED reuses the unseen ring image on the create control but gives it
                        // no click action. The avatar still opens the stories viewer.
                        StoryCollectionStatus.FAILED -> {
                            storiesCreateIcon.setImageResource(ResourcesR.drawable.icon_stories_ring_unseen)
                            storiesCreateIcon.setOnClickListener(null)
                            storiesCreateIcon.visibility = View.VISIBLE
                            storiesStatusIcon.cancelAnimation()
                            storiesStatusIcon.setImageResource(ResourcesR.drawable.icon_stories_ring_unseen)
                            storiesStatusIcon.visibility = View.VISIBLE
                            binding.closetOwnerAvatar.setOnClickListener {
                                launchPoshStories(userId)
                            }
                        }
                    }
                }
                // The header images come through headerImageUiState; null is the state before
                // the first load.
                is ClosetContainerViewModelV2.UiModel.ImageUiData, null -> Unit
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Each event is mapped to one launch helper. Events without data are matched as objects,
        // events with data by type, and anything not listed goes to handleDefaults.
        viewModel.uiEvents.onEach {
            when (it) {
                is ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchClosetNotificationSheet ->
                    launchClosetNotificationSheet(
                        it.data, it.closetOwnerId,
                        it.myUserId, it.closetOwnerUsername
                    )

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchClosetToolsActionSheet ->
                    launchClosetToolsActionSheet(it.closetActionUserData)

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchOfferBannerPopup ->
                    launchOfferBannerPopup(it.bundleDialogData)

                ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchEditProfile ->
                    launchEditProfile()

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchMappPage ->
                    launchMappPage(it.url)

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchBulkActionHandler ->
                    handleBulkAction(it.action)

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchSoldItems ->
                    launchSoldItems(it.sellerId, it.userShareData)

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchShares ->
                    launchShares(it.sellerId, it.userShareData)

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchFollowers ->
                    launchFollowers(it.sellerId, it.mode, it.displayCount)

                ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchClosetQRCode ->
                    launchClosetQRCode()

                ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchPoshShows ->
                    launchPoshShows()

                ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchMyShoppers ->
                    launchMyShoppers()

                ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchBundleAsSeller ->
                    launchBundleAsSeller()

                ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchMyClosetInsights ->
                    launchMyClosetInsights()

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchBundlesFromSeller ->
                    launchBundlesFromSeller(it.sellerUsername, it.sellerId)

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchMyBundleWithSeller ->
                    launchMyBundleWithSeller(it.buyerId, it.sellerId)

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchBlockUserDialog ->
                    launchBlockUserDialog(it.isBlocked, it.title, it.message)

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.ReportUser ->
                    launchReportUserDialog()

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.ShareCloset ->
                    launchShareCloset(it.closetOwnerId)

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.LaunchBulkActionWithFacets ->
                    launchBulkActionWithFacets(it.action, it.facets)

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.SetToolbarTitle ->
                    toolbar?.title = getString(it.title)

                is ClosetContainerViewModelV2.ClosetContainerUiEvent.HideMoreOptions ->
                    hideMoreOptions(it.isMyCloset)
                else -> handleDefaults(it)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Null values are skipped. A state with show set creates the tooltip, and any other state
        // dismisses it.
        viewModel.closetNotificationTooltip.filterNotNull().onEach {
            if (it.show) setupToolTip()
            else dismissTooltip()
        }.observeOnStartIn(viewLifecycleOwner)
    }


    // region onClicks
    private fun setPoshAmbassador(presentation: AppSuggestedUserBadges.SuggestedUserLevelPresentation?) {
        // Only a non-null presentation changes the badge. Null leaves its visibility and content
        // as they were.
        if (presentation != null) {
            binding.poshAmbassadorContainer.visibility = View.VISIBLE
            // The colours are hex digits without a leading '#', so one is added before parsing;
            // "FF5500" becomes "#FF5500". Color.parseColor throws IllegalArgumentException for
            // anything other than 6 or 8 hex digits.
            val color = Color.parseColor(String.format("#%s", presentation.bgColor))
            // Without bgGradient both ends get the same colour, which the check below turns into a
            // solid fill.
            val gradientColor = if (presentation.bgGradient == null) {
                Color.parseColor(String.format("#%s", presentation.bgColor))
            } else {
                Color.parseColor(String.format("#%s", presentation.bgGradient))
            }
            val textColor = Color.parseColor(String.format("#%s", presentation.textColor))
            binding.poshAmbassadorText.text = presentation.text
            binding.poshAmbassadorText.setTextColor(textColor)
            binding.poshAmbassadorIcon.loadImage(presentation.iconImage.url)
            // The container's background must be a GradientDrawable, or the cast throws. Equal
            // colours set a single solid colour; different ones set a two-colour gradient.
            val background = binding.poshAmbassadorContainer.background as GradientDrawable
            if (gradientColor == color) {
                background.setColor(color)
            } else {
                background.setColors(intArrayOf(color, gradientColor))
            }
        }
    }

    /**
     * Links the tab strip to the pager and labels each tab through a custom view. The text comes
     * from tabName's string resource and the content description from trackingTabName. A new
     * mediator is created and attached on every ContainerUiData emission that has two or more
     * tabs.
     */
    private fun updateTabData(tabData: List<ClosetContainerViewModelV2.ClosetTab>) {
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            binding.tabs,
            binding.closetViewPager
        ) { tab, position ->
            tab.setCustomView(R.layout.closet_container_tab_custom_view)
            val textView =
                tab.customView?.findViewById<PMTextView>(R.id.tab_title_text)
            textView?.text = requireContext().getString(tabData[position].tabName)
            textView?.contentDescription = tabData[position].trackingTabName
        }.also { it.attach() }
    }

    /**
     * Asks the edit form to return a result. The request code 1679203746 is matched in
     * onActivityResult to flag the AboutUserFragment tab for refresh.
     */
    private fun launchEditProfile() {
        parentActivity.launchFragmentForResult(
            bundleOf("RETURN_RESULT" to true),
            EditProfileFormFragment::class.java,
            null,
            this, 1679203746
        )
    }

    /**
     * Opens closet metrics with no arguments and expects no result.
     */
    private fun launchMyClosetInsights() {
        parentActivity.launchFragment(
            null, ClosetMetricsFragment::class.java, null
        )

    }

    /**
     * Opens the viewer's bundle with this seller, passing both ids under BUYER_ID and SELLER_ID.
     */
    private fun launchMyBundleWithSeller(userId: String, sellerId: String) {
        val data = bundleOf(
            "BUYER_ID" to userId,
            "SELLER_ID" to sellerId
        )
        parentActivity.launchFragment(data, PoshBundleFragment::class.java, null)
    }

    /**
     * Opens the bundle container limited by SELL_ONLY to this seller, identified by both id and
     * username.
     */
    private fun launchBundlesFromSeller(sellerUsername: String, sellerId: String) {
        val data = bundleOf(
            "SELL_ONLY" to true,
            "USER_ID" to sellerId,
            "USER_NAME" to sellerUsername
        )
        parentActivity.launchFragment(data, PoshBundleContainerFragment::class.java, null)
    }

    /**
     * Opens the bundle container with its default tab set to SELLER.
     */
    private fun launchBundleAsSeller() {
        val data = bundleOf(
            "DEFAULT_TAB" to "SELLER"
        )
        parentActivity.launchFragment(data, PoshBundleContainerFragment::class.java, null)
    }

    /**
     * Unlike the other launches here, the web page opens in a new activity, with the URL under the
     * URL key.
     */
    private fun launchMappPage(url: String) {
        val data = bundleOf(
            "URL" to url,
        )
        parentActivity.launchFragmentInNewActivity(data, MappPageFragment::class.java, null)
    }

    private fun launchMyShoppers() {
        parentActivity.launchFragment(
            null, MyShoppersDashboardFragment::class.java, null
        )
    }

    /**
     * Opens the livestream list in MY_LIVESTREAMS mode.
     */
    private fun launchPoshShows() {
        val data = bundleOf(
            "KEY_MODE" to AllLivestreamsFragment.Mode.MY_LIVESTREAMS
        )

        parentActivity.launchFragment(
            data,
            AllLivestreamsFragment::class.java,
            null
        )
    }

    private fun launchClosetQRCode() {
        parentActivity.launchFragment(
            null, MyQrCodeFragment::class.java, null
        )

    }

    /**
     * Logs a profile_pic button click with location set to header, then opens
     * ProfilePictureFragment. It passes the image URL, "closet" as the name and the current tab's
     * tracking name.
     */
    private fun launchProfilePicture(largeImageUrl: String) {
        eventTrackingManager.track(
            "click",
            Event.getActionObject(
                "button",
                "profile_pic"
            ),
            eventScreenInfo,
            containerScreenProperties()
        )
        val data = bundleOf(
            "FRAGMENT_DATA" to largeImageUrl,
            "NAME" to "closet",
            "CURRENT_TAB" to getTrackingTabName()
        )
        parentActivity.launchFragment(data, ProfilePictureFragment::class.java, null)
    }

    /**
     * Event properties for header clicks: a single entry, location set to header.
     */
    private fun containerScreenProperties(): EventProperties<String, Any> {
        return EventProperties<String, Any>().apply {
            set("location", "header")
        }
    }

    /**
     * Opens the stories viewer for one owner, the closet's user, and asks for a result.
     * onActivityResult receives it under request code 187 as the list of owners whose stories were
     * seen, with slide animator resources for the transitions.
     */
    private fun launchPoshStories(userId: String) {
        // The host activity must be a PMActivity; any other type makes this cast throw
        // ClassCastException.
        val activity = requireActivity() as PMActivity
        val list = ArrayList<StoryOwnerInfo>(1)
        list.add(StoryOwnerInfo(userId, false, false))
        val data = bundleOf(
            "ARGS_LIST_OF_USER_INFO" to list,
            "ARGS_VIEW_USER_ID" to userId,
            "ARGS_PASS_RESULT_BACK" to true,
            "LOCAL_MARKET" to "all"
        )
        activity.launchFragmentForResult(
            data,
            StoriesContainerFragment::class.java,
            null,
            identifier,
            187,
            ResourcesR.animator.slide_in,
            ResourcesR.animator.slide_out,
            0,
            ResourcesR.animator.slide_out
        )
    }

    /**
     * Opens story creation with no arguments; nothing comes back to this fragment.
     */
    private fun createPoshStories() {
        parentActivity.launchFragment(
            null,
            StoriesCreationFragment::class.java,
            null
        )
    }

    /**
     * Opens the seller's sold items, passing the seller id under USER_ID and the share data under
     * USER_SHARE_DETAILS.
     */
    private fun launchSoldItems(
        sellerId: String,
        userShareData: UserSharesFragment.UserShareData
    ) {
        val data = bundleOf(
            "USER_ID" to sellerId,
            "USER_SHARE_DETAILS" to userShareData
        )

        parentActivity.launchFragment(
            data,
            SoldItemsFragment::class.java,
            null
        )
    }

    /**
     * DISPLAY_COUNT is added only when a count is given, so the list screen receives no such key
     * rather than a zero.
     */
    private fun launchFollowers(sellerId: String, mode: String, displayCount: Int?) {
        val data = bundleOf(
            "ID" to sellerId,
            "MODE" to mode
        )

        displayCount?.let {
            data.putInt("DISPLAY_COUNT", it)
        }
        parentActivity.launchFragment(data, UserListV2Fragment::class.java, null)
    }

    /**
     * Here the seller id travels under the NAME key, not USER_ID, together with the share details.
     */
    private fun launchShares(
        sellerId: String,
        userShareData: UserSharesFragment.UserShareData
    ) {
        val data = bundleOf(
            "NAME" to sellerId,
            "USER_SHARE_DETAILS" to userShareData
        )
        parentActivity.launchFragment(data, UserSharesFragment::class.java, null)
    }

    /**
     * Starts the share flow in closet mode for the given owner id.
     */
    private fun launchShareCloset(closetOwnerId: String) {
        val data = bundleOf(
            "MODE" to ShareFlowMode.ClosetMode(closetOwnerId)
        )
        parentActivity.launchFragment(data, ShareFlowFragment::class.java, null)
    }

    /**
     * Shows the closet tools action sheet. The chosen action comes back in onActivityResult under
     * request code 155 as a ClosetToolsActionSheetActions parcelable.
     */
    private fun launchClosetToolsActionSheet(
        closetActionUserData: ClosetToolsActionSheetViewModel.ClosetActionUserData
    ) {
        val data = bundleOf(
            "USER_DATA" to closetActionUserData
        )
        parentActivity.launchAsDialog(
            data, ClosetToolsActionSheet::class.java, null,
            this, 155,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    /**
     * Shows the bundle dialog full screen. Its OK result, under request code 236, calls
     * viewModel.handleBundleBannerResult.
     */
    private fun launchOfferBannerPopup(
        data: BundleDialogViewModel.BundleDialogData
    ) {
        val dataToPass = bundleOf("FRAGMENT_DATA" to data)
        parentActivity.launchAsDialog(
            dataToPass, BundleDialog::class.java, null,
            this, 236,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
        )
    }

    /**
     * Shows the notification settings sheet with the current settings, owner id, viewer id and
     * owner username. An OK result under request code 1679887001 leads to an unfollow when the
     * feature is enabled.
     */
    private fun launchClosetNotificationSheet(
        data: UserClosetNotificationSettings,
        closetOwnerId: String,
        myUserId: String,
        closetOwnerUsername: String
    ) {
        val dataBundle = bundleOf(
            "DATA_SELECTED" to data,
            "SELLER_ID" to closetOwnerId,
            "USER_ID" to myUserId,
            "USER_NAME" to closetOwnerUsername
        )

        parentActivity.launchAsDialog(
            dataBundle, ClosetNotificationBottomSheet::class.java, null,
            this, 1679887001,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    // endregion onClicks

    override fun onDestroyView() {
        // The tooltip is dismissed so it does not outlive the view it is anchored to. The pager's
        // adapter is cleared; onCreateView builds a new one for the next view.
        super.onDestroyView()
        dismissTooltip()
        viewPager.adapter = null
    }

    /**
     * The More button starts hidden and opens the more-options menu. Later uiState emissions
     * decide whether it shows.
     */
    override fun setupToolbar() {
        super.setupToolbar(R.layout.actionbar_closet_v2)
        toolbar.setCustomBackButton(ResourcesR.drawable.back_circle)
        showMoreOptions(false)
        toolbar.setLeftButtonOnClickListener {
            handleBackButtonClick()
        }
        // Removing the earlier listener first keeps repeated toolbar setup from stacking several
        // listeners on the same app bar.
        offsetChangeListener?.let { binding.appBarLayout.removeOnOffsetChangedListener(it) }
        // The listener receives the toolbar, the alpha overlay and the promo banner. It reports
        // every vertical offset to the view model through onVerticalOffsetChanged.
        offsetChangeListener = ClosetContainerOffsetChangeListener(
            toolbar,
            binding.alphaOverlay,
            binding.closetPromoBanner,
            ::onVerticalOffsetChanged
        )
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangeListener)
    }

    /**
     * Every resume re-applies the toolbar state and lets the view model decide whether the closet
     * needs reloading.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setToolbar()
        viewModel.checkIfRefreshNeeded()
    }

    /**
     * A tooltip is created only when none exists. Creation is posted to the anchor's queue, so it
     * runs after pending layout work on the drop-down icon it points at.
     */
    private fun setupToolTip() {
        if (toolTip == null) {
            binding.closetFollowFollowingButtonLayout.dropDownIcon.post {
                toolTip = Tooltip(
                    this, binding.closetFollowFollowingButtonLayout.dropDownIcon,
                    TooltipType.CLOSET_NOTIFICATION,
                    ::onTooltipDismissed,
                    ::onTooltipClicked,
                    false
                )
            }
        }
    }

    /**
     * Clearing the field after dismissing lets setupToolTip create a fresh tooltip next time.
     */
    private fun dismissTooltip() {
        toolTip?.dismiss()
        toolTip = null
    }

    /**
     * A positive count is abbreviated through StringUtils. Null, zero and negative counts all
     * become an en dash.
     */
    private fun getAbbreviatedString(input: Int?): String {
        return input?.let {
            if (it > 0) {
                StringUtils.abbreviatedStringRepresentationOfNumber(it)
            } else "\u2013"
        } ?: "\u2013"
    }

    /**
     * On the viewer's own closet the more button is GONE, so it gives up its space.
     */
    private fun hideMoreOptions(isMyCloset: Boolean) = showMoreOptions(!isMyCloset)

    /**
     * The bar's More button (its icon and word) opens the more-options menu; the bar makes it on
     * first showing.
     */
    private fun showMoreOptions(show: Boolean) {
        if (show) {
            toolbar?.setCutomRightImageButton(
                ContextCompat.getDrawable(requireContext(), ResourcesR.drawable.icon_more),
                requireContext().getString(ResourcesR.string.more)
            ) { viewModel.onClosetMoreClick() }
        } else {
            toolbar?.hideCustomRightImageButton()
        }
    }

    /**
     * Only RESULT_OK with a non-null intent is handled. Each branch matches a request code used by
     * one of the launch helpers above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                when (requestCode) {
                    155 -> {
                        val bundle = it.getBundleExtra("RETURNED_RESULTS")

                        bundle?.let {
                            // API 33 and above use the typed getParcelable overload; older
                            // versions use the untyped one. A missing parcelable makes
                            // requireNotNull throw IllegalArgumentException.
                            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                                it.getParcelable(
                                    "CLOSET_TOOLS_ACTIONS_SHEET_RESULT",
                                    ClosetToolsActionSheetActions::class.java
                                )
                            } else {
                                it.getParcelable<ClosetToolsActionSheetActions>(
                                    "CLOSET_TOOLS_ACTIONS_SHEET_RESULT"
                                )
                            }
                            val result = requireNotNull(parcelable) {
                                "Parcelable for \"CLOSET_TOOLS_ACTIONS_SHEET_RESULT\" not found."
                            }
                            viewModel.handleSellerToolsAction(result)
                        }
                    }

                    // Null entries are dropped before the seen story owner ids reach
                    // setStoryStatus.
                    187 -> {
                        val array =
                            it.getStringArrayListExtra("RESULT_SEEN_STORY_OWNERS")
                        array?.let {
                            viewModel.setStoryStatus(
                                it.filterNotNull().toList()
                            )
                        }
                    }

                    236 -> {
                        viewModel.handleBundleBannerResult()
                    }
                    1679203746 -> {
                        // The refresh flag is set only with at least two child fragments, and only
                        // the first two are checked for an AboutUserFragment.
                        if (childFragmentManager.fragments.size > 1) {
                            val aboutMeFragment = childFragmentManager.fragments[0] as? AboutUserFragment ?: childFragmentManager.fragments[1] as? AboutUserFragment
                            aboutMeFragment?.refresh = true
                        }
                    }
                    1679887001 -> {
                        // Any returned bundle from the notification sheet counts as a request to
                        // unfollow, but only while the closet-notifications feature is on.
                        if (featureManager.isClosetNotificationsEnabled) {
                            val notificationSheetData = it.getBundleExtra("RETURNED_RESULTS")
                            notificationSheetData?.let {
                                viewModel.handleFollowFollowingClick(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Public entry point that makes the view model reload the avatar and cover images.
     */
    fun refreshUserProfile() {
        viewModel.refreshUserProfileImages()
    }

    override fun handleNotification(intent: Intent) {
        when (intent.action) {
            "com.dravador.intents.REPORT_USER_ACTION" -> {
                // The reason is read from REPORT_REASON inside the RESULT bundle. If either is
                // missing, the event is ignored.
                val result = intent.getBundleExtra("RESULT")
                val reason = result?.getString("REPORT_REASON")
                reason?.let {
                    viewModel.handleReportReason(it)
                }
            }

            "com.dravador.intents.BLOCK_USER_ACTION" -> {
                viewModel.handleBlockUserAction(true)
            }

            "com.dravador.intents.UNBLOCK_USER_ACTION" -> {
                viewModel.handleBlockUserAction(false)
            }

            "com.dravador.intents.USER_FOLLOW_STATUS_CHANGED" -> {
                // This action must carry a RESULT bundle holding a USER string. A missing bundle
                // throws IllegalStateException and a missing USER throws IllegalArgumentException.
                // An absent IS_FOLLOWING reads as false.
                intent.getBundleExtra("RESULT")?.let {
                    viewModel.updateFollowing(
                        requireNotNull(it.getString("USER")) { "String for \"USER\" not found." },
                        it.getBoolean("IS_FOLLOWING")
                    )
                } ?: error("bundle is null")
            }

            "com.dravador.intents.VIEW_DRESSING_ROOM_ACTION" -> {
                viewModel.handleLaunchBundle()
            }
            else -> super.handleNotification(intent)
        }
    }

    /**
     * Runs when facets have been loaded for a bulk action. The first child fragment must be a
     * ClosetContentFragmentV3, or the hard cast throws. Its count is cleared and the facets saved
     * before handleBulkAction runs with them.
     */
    private fun launchBulkActionWithFacets(action: ClosetToolsActionSheetActions.BulkAction, facets: Facets?) {
        val fragment = childFragmentManager.fragments[0] as ClosetContentFragmentV3
        fragment.filterManager.searchModel.clearCount()
        fragment.saveFacetLists(facets)
        handleBulkAction(action, facets)
    }

    /**
     * Works in one of two ways. With facets available, from the argument or stored on the content
     * tab, it launches the chosen bulk screen. Without them, it resets the tab's search paging and
     * asks the view model to load facets for the action. Any exception is caught and ignored,
     * leaving the screen as it was.
     */
    private fun handleBulkAction(action: ClosetToolsActionSheetActions.BulkAction, facets: Facets? = null) {
        try {
            // A soft cast here, so a first child of another type gives null and nothing is
            // launched.
            val fragment = childFragmentManager.fragments[0] as? ClosetContentFragmentV3
            val facetsToUse = facets ?: fragment?.getFacetLists()
            val searchModel = fragment?.filterManager?.searchModel

            facetsToUse?.let {
                searchModel?.let { model ->
                    val searchFilterModel = SearchFilterModel(model)
                    val bulkActionRequest = BulkActionSearchInfo(
                        searchFilterModel,
                        facetsToUse
                    )

                    // The request holds a copy-constructed SearchFilterModel plus the facets, and
                    // the action's subtype picks the screen. Share actions also pass the user id
                    // or party mode.
                    if (action is ClosetToolsActionSheetActions.BulkAction.BulkOfferAction) launchBulkOffer(bulkActionRequest)
                    else if (action is ClosetToolsActionSheetActions.BulkAction.BulkEditPriceAction) launchBulkEditPrice(
                        bulkActionRequest
                    )
                    else if (action is ClosetToolsActionSheetActions.BulkAction.BulkShareAction) launchBulkShare(
                        bulkActionRequest,
                        action.userId
                    )
                    else if (action is ClosetToolsActionSheetActions.BulkAction.BulkShareToPartyAction) {
                        // For party shares, the party id is written into the facet filters of the
                        // copied model before the request is built.
                        searchFilterModel.setEventToFacetFilters(action.shareToPartyMode.partyId)
                        launchBulkShareToParty(
                            BulkActionSearchInfo(
                                searchFilterModel,
                                facetsToUse
                            ),
                            action.shareToPartyMode
                        )
                    }
                }
            } ?: run {
                // Without facets, the count is set to "0" and the next-page id cleared. The
                // resulting search request string goes to viewModel.loadFacets together with the
                // action.
                val searchRequest = fragment?.filterManager?.let {
                    it.searchModel.count = "0"
                    it.searchModel.clearNextPageId()
                    it.getSearchRequestString(false)
                }

                searchRequest?.let {
                    viewModel.loadFacets(action, it)
                }
            }
        } catch (e: Exception) {
            //no op
        }
    }

    /**
     * Opens bulk offers in a new activity for a result, passing the search info, with request code
     * 215.
     */
    private fun launchBulkOffer(searchInfo: BulkActionSearchInfo) {
        parentActivity.launchFragmentInNewActivityForResult(
            null,
            BulkMakeOfferToLikersFragment::class.java,
            searchInfo,
            this,
            215
        )
    }

    /**
     * Opens the bulk action screen in share-to-followers mode for the given user, with request
     * code 214.
     */
    private fun launchBulkShare(searchInfo: BulkActionSearchInfo, userId: String) {
        val data = bundleOf(
            "MODE" to BulkActionMode.ShareToFollowersMode(userId)
        )
        parentActivity.launchFragmentInNewActivityForResult(
            data,
            BulkActionFragment::class.java,
            searchInfo,
            this,
            214
        )
    }

    /**
     * Uses the same screen and request code as launchBulkShare, but passes the party mode as MODE.
     */
    private fun launchBulkShareToParty(
        searchInfo: BulkActionSearchInfo,
        shareToPartyMode: BulkActionMode.ShareToPartyMode
    ) {
        val data = bundleOf(
            "MODE" to shareToPartyMode
        )
        parentActivity.launchFragmentInNewActivityForResult(
            data,
            BulkActionFragment::class.java,
            searchInfo,
            this,
            214
        )
    }

    /**
     * Opens bulk price editing in a new activity with request code 216.
     */
    private fun launchBulkEditPrice(searchInfo: BulkActionSearchInfo) {
        parentActivity.launchFragmentInNewActivityForResult(
            null,
            BulkEditPriceFragment::class.java,
            searchInfo,
            this,
            216
        )
    }

    /**
     * The context must be a PMContainerActivity, or the cast throws. The dialog is shown on the
     * parent fragment manager, and its chosen reason reaches the view model through
     * reportListener.
     */
    private fun launchReportUserDialog() {
        val fragment =
            ReportUserDialog(context as PMContainerActivity, reportListener)
        fragment.show(parentFragmentManager, fragment.tag)
    }

    /**
     * Yes runs handleBlockUserAction with the requested block flag; No only dismisses the dialog.
     */
    private fun launchBlockUserDialog(
        block: Boolean, title: Format,
        message: Format
    ) {
        showConfirmationMessage(
            requireContext().getString(title),
            requireContext().getString(message),
            getString(ResourcesR.string.yes),
            getString(ResourcesR.string.no)
        ) { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                DialogInterface.BUTTON_POSITIVE -> viewModel.handleBlockUserAction(block)
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The view model is told first, so getTrackingTabName, which reads from it, already
            // reflects the new page in the comparison below.
            viewModel.onPageSelected(position)
            // A screen view is logged only when the tab's tracking name differs from the one
            // already recorded, so reselecting the same tab logs nothing.
            if (getTrackingTabName() != eventScreenInfo.tabName) {
                trackScreenViewEvent()
            }
        }
    }

    /**
     * These are passed as function references to Tooltip and to the offset listener, and simply
     * forward to the view model.
     */
    fun onTooltipClicked() = viewModel.getClosetNotificationSettings()
    fun onTooltipDismissed() = viewModel.dismissTooltip()
    fun onVerticalOffsetChanged(verticalOffset: Int) =
        viewModel.onVerticalOffsetChanged(verticalOffset)

    /**
     * The closet's own back button in its tool bar goes back as the system back does, so a page
     * opened for a result still reports its cancel through handleBack.
     */
    private fun handleBackButtonClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

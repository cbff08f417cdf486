/*
 * A show-info sheet reads a PageInfo from its arguments and forwards every tap to
 * ShowInfoViewModel as a user input. It redraws itself on each emission of the view model's uiData
 * stream. One-shot uiEvents either send a ShowInfoResult back to the target fragment, open a
 * confirmation or push-prompt dialog, or go to default handling. The resultPassed flag links the
 * result path to back and dismiss handling, so BackPressed reaches the view model only while no
 * result has been sent. The sheet also returns a cancelled result when the shared live-show state
 * reports that the show has ended.
 */
package com.dravador.livestream.info

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dravador.app.R
import com.dravador.app.databinding.BottomSheetShowInfoBinding
import com.dravador.app.databinding.ShowHostInfoLayoutBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.models.livestream.ShowSettings
import com.dravador.shows.core.AllLivestreamsClickInteraction
import com.dravador.shows.core.LivestreamsAdapter
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.feed.popups.allowpush.AllowPushNotificationsDialog
import com.dravador.ui.fragments.feed.popups.allowpush.models.TrackingInfo
import com.dravador.ui.fragments.livestream.LiveShowStateSharedViewModel
import com.dravador.utils.setFollowButton
import com.dravador.utils.setFollowingButton
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

class ShowInfoBottomSheet : PMFragment() {

    companion object {
        /**
         * RESULT_KEY names the extra that carries ShowInfoResult in the returned Intent; the other
         * two keys build the argument bundle for the push-prompt dialog.
         */
        private const val RESULT_KEY = "RESULT"
        private const val TYPE_SELECT = "TYPE_SELECT"
        private const val TRACKING_INFO = "TRACKING_INFO"
    }

    /**
     * Returned under RESULT_KEY: the action the view model chose, together with the follow state
     * at that moment.
     */
    @Parcelize
    data class ShowInfoResult(
        val action: ShowInfoViewModel.ShowInfoAction,
        val isFollowing: Boolean,
    ): Parcelable

    /**
     * The caller must put this under "page_info" in the arguments; onCreate stops with an
     * exception if it is absent.
     */
    @Parcelize
    data class PageInfo(
        val fromScreen: String,
        val showId: String,
        val showTitle: String,
        val showCreatorId: String,
        val hosts: List<HostInfoModel>,
        val hasPromoVideo: Boolean,
        val showTags: List<String>?,
        val hasPoll: Boolean,
        val showSettings: ShowSettings,
        val isSilentShow: Boolean,
        val mode: PageMode,
    ) : Parcelable {
        /**
         * Pairs a role (host, co-host or viewer) with a show phase (pre-show, live or rejoined).
         */
        enum class PageMode{
            HostPreShow,
            HostLive,
            HostRejoined,
            CoHostLive,
            CoHostRejoined,
            ViewerPreShow,
            ViewerLive
        }
    }

    private val binding by viewBinding(BottomSheetShowInfoBinding::bind)

    /**
     * The factory receives this fragment, so the view model is built per sheet and scoped to it.
     */
    private val viewModel: ShowInfoViewModel by viewModels {
        ShowInfoViewModel.Factory(this)
    }

    override fun getTrackingScreenName(): String = "show_info"
    override fun getTrackingType(): String = "action_sheet"

    /**
     * Sends the screen's own info plus pageInfo.fromScreen as the referring screen. pageInfo is
     * lateinit, so reading it before onCreate assigns it would throw.
     */
    override fun trackScreenViewEvent() {
        eventTrackingManager.track(
            "view",
            eventScreenInfo,
            Event.getScreenObject("screen",pageInfo.fromScreen),
            eventScreenProperties
        )
    }

    override fun getTrackingProperties() = eventPropertiesOf(
        "show_id" to pageInfo.showId
    )

    /**
     * Scoped to pmTargetFragment, so both fragments share one instance. The !! means the sheet
     * must be launched with a target fragment, or the first access throws.
     */
    private val liveShowStateSharedViewModel: LiveShowStateSharedViewModel by viewModels(
        ownerProducer = { pmTargetFragment!! }
    )

    /**
     * Becomes true once a result is sent back. After that, handleBack and onDismiss
     * stop sending BackPressed.
     */
    private var resultPassed = false

    private lateinit var pageInfo: PageInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // On API 33 and above, uses the type-safe getParcelable; older versions fall back to the
        // deprecated generic overload.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("page_info", PageInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<PageInfo>("page_info")
        }
        // A missing or null entry throws IllegalArgumentException with this message, before any
        // view is created.
        pageInfo = requireNotNull(parcelable) { "Parcelable for \"page_info\" not found." }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        hideActionBar(true)
        return inflater.inflate(R.layout.bottom_sheet_show_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editShowLayout.setOnClickListener {
            viewModel.userInput(ShowInfoViewModel.Input.UserInput.EditShowClicked)
        }
        binding.addVideoLayout.setOnClickListener {
            viewModel.userInput(ShowInfoViewModel.Input.UserInput.AddVideoClicked)
        }
        // A click fires after the switch has toggled, so isChecked is already the new value the
        // user picked.
        binding.listingSubmissionsSwitch.setOnClickListener {
            viewModel.userInput(
                ShowInfoViewModel.Input.UserInput.AcceptSharedListingsClicked(binding.listingSubmissionsSwitch.isChecked))
        }
        binding.featuredListingSlideshowSwitch.setOnClickListener {
            viewModel.userInput(
                ShowInfoViewModel.Input.UserInput.FeaturedListingSlideShowClicked(binding.featuredListingSlideshowSwitch.isChecked))
        }
        binding.addToCalendarLayout.setOnClickListener {
            viewModel.userInput(ShowInfoViewModel.Input.UserInput.AddToCalendarClicked)
        }
        binding.reportShowContainer.setOnClickListener {
            viewModel.userInput(ShowInfoViewModel.Input.UserInput.ReportShowClicked)
        }
        binding.termsOfServiceContainer.setOnClickListener {
            viewModel.userInput(ShowInfoViewModel.Input.UserInput.TermsOfServiceClicked)
        }
        // Chip selection is reported to the view model by position; see onChipSelected.
        binding.showTagsChipGroup.setOnCheckedChangeListener(::onChipSelected)

        // Item clicks from the upcoming-shows list go through handleInteraction, which hands them
        // straight to the view model.
        val adapter = LivestreamsAdapter(
            timeFormatter = fragmentComponent.timeFormatter,
            ::handleInteraction,
        )

        with(binding.upcomingShowsList) {
            this.adapter = adapter
            // Two-column vertical grid. The adapter's spanSizeLookup decides whether an item fills
            // one column or both.
            layoutManager = GridLayoutManager(
                requireContext(),
                2,
                RecyclerView.VERTICAL,
                false
            ).apply {
                spanSizeLookup = adapter.getLivestreamSpanSizeLookup()
            }
        }

        viewModel
            .uiData
            .onEach { data ->
                binding.title.text = data.title?.let { binding.title.context.getString(it) } ?: ""

                binding.editShowLayout.isVisible = data.showEditShow
                binding.addVideoText.text = getString(data.addVideoText)
                // The add-video row is shown only when the view model supplies its text.
                binding.addVideoLayout.isVisible = data.addVideoText != null
                binding.acceptSharedListingsLayout.isVisible = data.showAcceptSharedListings
                // Both switches are written only on a mismatch. Their inputs come from click
                // listeners, not checked-change listeners, so setting them here never sends a new
                // input back to the view model.
                if (binding.listingSubmissionsSwitch.isChecked != data.isAcceptSharedListingsChecked) {
                    binding.listingSubmissionsSwitch.isChecked = data.isAcceptSharedListingsChecked
                }
                if (binding.featuredListingSlideshowSwitch.isChecked != data.isGuestListingSlideShowEnabled) {
                    binding.featuredListingSlideshowSwitch.isChecked =
                        data.isGuestListingSlideShowEnabled
                }
                binding.addToCalendarLayout.isVisible = data.showAddToCalendar
                binding.reportShowContainer.isVisible = data.showReportButton
                // The section is hidden for both a null and an empty list.
                binding.upcomingShowsSection.isVisible =
                    !data.upcomingShows.isNullOrEmpty()
                adapter.submitList(data.upcomingShows)
                // The tag chips are rebuilt from scratch on every emission.
                updateTags(data.showTags, data.isShowTagClickable)

                // Loading and content are mutually exclusive: exactly one of the two layouts is
                // visible.
                if (data.showLoading) {
                    binding.loadingLayout.isVisible = true
                    binding.contentLayout.isVisible = false
                } else {
                    binding.contentLayout.isVisible = true
                    binding.loadingLayout.isVisible = false
                }

                binding.pollText.text = getString(data.pollText)
                binding.createPollLayout.isVisible = data.pollText != null
                binding.createPollLayout.setOnClickListener {
                    viewModel.userInput(ShowInfoViewModel.Input.UserInput.PollClicked)
                }
                // Only the first two hosts are shown. With one host, getOrNull(1) is null and
                // setHostInfo hides the co-host layout; any hosts after the second are ignored.
                setHostInfo(data.hosts.firstOrNull(), binding.primaryHostLayout)
                setHostInfo(data.hosts.getOrNull(1), binding.coHostLayout)
                binding.featuredListingSlideshowLayout.isVisible = data.showSlideShowSwitch
            }
            .observeOnStartIn(viewLifecycleOwner)

        viewModel
            .uiEvents
            .onEach { event ->
                when (event) {
                    is ShowInfoViewModel.ShowInfoUiEvent.PassBackResult -> {
                        // Set before the result is sent, so a later back press or dismissal does
                        // not also report BackPressed.
                        resultPassed = true
                        passBackResultsV2(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtra(RESULT_KEY, event.showInfoResult)
                            }
                        )
                    }
                    is ShowInfoViewModel.ShowInfoUiEvent.ShowConfirmationMessage -> {
                        // The confirmation dialog's view is tracked with the screen object carried
                        // by the event.
                        eventTrackingManager.track(
                            "view",
                            event.screenObject,
                            eventScreenInfo,
                            eventScreenProperties,
                        )
                        // The dialog's button clicks are passed unchanged, with the dialog and the
                        // button index, to the listener the view model supplied.
                        showConfirmationMessage(
                            getString(event.title),
                            getString(event.message),
                            getString(event.positiveAction),
                            getString(event.negativeAction)
                        ) { di, i ->
                            event.listener.invoke(di, i)
                        }
                    }
                    is ShowInfoViewModel.ShowInfoUiEvent.PushPromptDialog -> {
                        launchPushPromptDialog(event.trackingInfo)
                    }
                    else -> handleDefaults(event)
                }
            }.observeOnStartIn(viewLifecycleOwner)

        // filterNotNull skips emissions until the state is known. Only true closes the sheet, with
        // RESULT_CANCELED and an empty Intent; false does nothing.
        liveShowStateSharedViewModel
            .isShowEnded()
            .filterNotNull()
            .onEach { isEnded ->
                if (isEnded) {
                    resultPassed = true
                    passBackResultsV2(Activity.RESULT_CANCELED, Intent())
                }
            }
            .observeOnStartIn(viewLifecycleOwner)
    }

    /**
     * Until a result is sent, back is consumed (true) and turned into BackPressed so the view
     * model decides the outcome. After that, false lets normal back handling proceed.
     */
    override fun handleBack(): Boolean {
        return if (!resultPassed) {
            viewModel.userInput(ShowInfoViewModel.Input.UserInput.BackPressed)
            true
        } else {
            false
        }
    }

    /**
     * A dismissal without a result is treated like a back press, so the view model still receives
     * BackPressed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!resultPassed) {
            viewModel.userInput(ShowInfoViewModel.Input.UserInput.BackPressed)
        }
    }

    private fun handleInteraction(event : AllLivestreamsClickInteraction ){
        viewModel.handleInteraction(event)
    }

    /**
     * Clears every chip first, then adds one per tag in list order. Child index therefore equals
     * tag position, which onChipSelected relies on. The chip's tag also holds the tag text.
     */
    private fun updateTags(showTags: List<String>?, isShowTagClickable: Boolean) {
        binding.showTagsChipGroup.removeAllViews()
        showTags?.forEach {
            val chip = layoutInflater.inflate(
                R.layout.single_show_tag_chip_layout,
                binding.showTagsChipGroup,
                false
            ) as Chip

            chip.text = it
            chip.tag = it
            chip.isClickable = isShowTagClickable
            binding.showTagsChipGroup.addView(chip)
        }
        // For a null or empty list the whole tags section is hidden, though the group was still
        // cleared.
        binding.tagsLayout.isVisible = showTags != null && showTags.isNotEmpty()
    }

    /**
     * Maps the checked chip's id to its child index. When the check is cleared, findViewById finds
     * no chip and indexOfChild yields -1, so ShowTagClicked(-1) is sent.
     */
    private fun onChipSelected(chipGroup: ChipGroup, id: Int) {
        val position = chipGroup.indexOfChild(
            chipGroup.findViewById<Chip>(id)
        )
        viewModel.userInput(ShowInfoViewModel.Input.UserInput.ShowTagClicked(position))
    }

    /**
     * Opens the allow-push dialog full screen with the BOOKMARK prompt type and the event's
     * tracking info. This fragment is the target and the request code is 0.
     */
    private fun launchPushPromptDialog(trackingInfo: TrackingInfo) {
        val bundle = bundleOf(
            TYPE_SELECT to AllowPushNotificationsDialog.PushPromptType.BOOKMARK,
            TRACKING_INFO to trackingInfo
        )
        parentActivity.launchAsDialog(
            bundle,
            AllowPushNotificationsDialog::class.java,
            null,
            this,
            0,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
        )
    }

    /**
     * A null model only hides the host layout. Otherwise the name, avatar, host tag, follow and
     * remove controls are filled in, and their click listeners are replaced on every call.
     */
    private fun setHostInfo(hostModel: HostUiModel?, binding: ShowHostInfoLayoutBinding) {
        hostModel?.let {
            with(binding) {
                // The username is a nullable string source; null shows an empty name.
                hostName.text = it.username?.let { name -> hostName.context.getString(name) } ?: ""
                // Avatar and name clicks send the same HostClicked input; only the source label
                // differs: "image" or "link".
                hostAvatar.setOnClickListener {
                    viewModel.userInput(ShowInfoViewModel.Input.UserInput.HostClicked(hostModel.id, "image")) }
                hostName.setOnClickListener {
                    viewModel.userInput(ShowInfoViewModel.Input.UserInput.HostClicked(hostModel.id, "link")) }
              //load image conditionally only if the images are different
                if(hostAvatar.getImageURL() != hostModel.imageUrl){
                    hostAvatar.loadImage(hostModel.imageUrl)
                }
                hostTag.isVisible = it.showHostTag
                // The button style shows the current state: "following" when isFollowing,
                // otherwise "follow".
                if (it.isFollowing) {
                    followButton.setFollowingButton()
                } else {
                    followButton.setFollowButton()
                }
                // Sends the host's index and the follow state this model was drawn with, so the
                // view model knows which host to toggle and in which direction.
                followButton.setOnClickListener {
                    viewModel.userInput(ShowInfoViewModel.Input.UserInput.FollowFollowingClicked(hostModel.index, hostModel.isFollowing))
                }
                followButton.isVisible = it.showFollowButton
                remove.isVisible = it.showRemove
                remove.setOnClickListener {
                    // Removal is identified by both the host's index and its id.
                    viewModel.userInput(ShowInfoViewModel.Input.UserInput.RemoveCoHost(hostModel.index, hostModel.id))
                }
            }
        }
        // Visibility is set whether or not a model was given, so a host that disappears from the
        // list hides its layout.
        binding.root.isVisible = hostModel != null
    }


}

/*
 * Hosts the story creation screen: it first opens a capture screen for a result, turns the
 * returned local media into a new story through StoriesCreationViewModel, then plays it on a
 * texture surface beneath an OverlayCreationView where the user adds text, people, listing and
 * brand stickers before posting. Toolbar buttons open pickers with request codes, and
 * onActivityResult routes each returned bundle to the view model and the overlay view. LiveData
 * from the view model drives the loading spinner, mute state, listing tray animation, post outcome
 * and the cancel flow. The player is rebuilt each time the fragment starts, because the new-story
 * observer is attached in onStart and removed in onStop, where the player is also released.
 */
package com.dravador.stories.creation.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravador.application.PMApplicationSession
import com.dravador.core.EventObserver
import com.dravador.data_model.models.MetaItem
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.network.connectivity.ConnectionManager
import com.dravador.overlay.TextEditorData
import com.dravador.overlay.TextOverlayEditorFragment
import com.dravador.overlay.stickers.creation.Sticker
import com.dravador.overlay.stickers.creation.TextSticker
import com.dravador.resources.R
import com.dravador.stories.creation.model.NewStory
import com.dravador.stories.overlay.model.TaggedListing
import com.dravador.stories.overlay.ui.ShopListingsFragment
import com.dravador.stories.overlay.ui.TagListingsFragment
import com.dravador.stories.overlay.widget.OverlayCreationView
import com.dravador.stories.utils.ListingsTrayListener
import com.dravador.stories.utils.SoftInputManager
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.customviews.AutoFitTextureView
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PMSearchFragment
import com.dravador.ui.fragments.SelectRecentUserDialogFragment
import com.dravador.ui.fragments.camera.photo.FlashState
import com.dravador.ui.fragments.camera.video.LocalStory
import com.dravador.ui.fragments.camera.video.StoriesCaptureFragment
import com.dravador.utils.DateUtils
import com.dravador.utils.FirebasePerformanceMonitoringHelper
import com.dravador.utils.StringUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.showError
import com.dravador.video.player.MediaPlayer
import com.dravador.video.player.PlayerState
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import timber.log.Timber
import com.dravador.app.R as AppR

/**
 * Implements OverlayCreationCallback so the overlay view reports sticker taps to onStickerSelected
 * and sticker removals to removeTag, keeping view model counts in step with what is on screen.
 */
class StoriesCreationFragment : PMFragment(), OverlayCreationView.OverlayCreationCallback {

    lateinit var overlayCreationView: OverlayCreationView
    lateinit var storyContainer: FrameLayout
    lateinit var videoSurface: AutoFitTextureView
    private lateinit var newUserViewStub: ViewStub
    lateinit var viewModel: StoriesCreationViewModel

    private lateinit var softInputManager: SoftInputManager
    /**
     * Soft input mode captured from the window on first creation and saved in onSaveInstanceState,
     * so a recreated fragment hands SoftInputManager the value read originally rather than
     * re-reading the window.
     */
    private var softInputMode: Int = 0

    lateinit var monitoring: FirebasePerformanceMonitoringHelper

    lateinit var connectionManager: ConnectionManager

    /**
     * Stays false until a capture result arrives, so fireOnResumeViewTracking reports no screen
     * view before a story has been recorded.
     */
    private var fireOnResumeTracking: Boolean = false
    /**
     * Read by handleBack: true shows the discard confirmation and consumes the back press, false
     * lets it proceed. closeCreation overwrites it before every back press it triggers.
     */
    private var showDiscardDialog = true

    // store preview stuff
    var player: MediaPlayer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = requireActivity().window

        monitoring = fragmentComponent.firebasePerformanceMonitoringHelper

        connectionManager = fragmentComponent.connectionManager

        // A fresh random id is built on every onCreate, but ViewModelProvider only calls the
        // factory when no view model exists yet for this fragment, so after recreation the
        // existing view model keeps its first id.
        val startLocalStoryId = bundleOf(Pair("BUNDLE_LOCAL_STORY_ID", UUID.randomUUID().toString()))
        val factory = StoriesCreationViewModelFactory(
            requireContext(), fragmentComponent, this,
            startLocalStoryId
        )

        viewModel = ViewModelProvider(this, factory).get(StoriesCreationViewModel::class.java)

        // Only on first creation is the window's current mode recorded and capture launched; on
        // restore the saved mode is reused and capture is not reopened.
        if (savedInstanceState == null) {
            softInputMode = window.attributes.softInputMode
            launchCapture()
        } else {
            softInputMode = savedInstanceState.getInt(SAVE_ARGS_SOFT_INPUT_MODE)
        }

        // Built here so it exists before onViewCreated registers it as an observer of the view
        // lifecycle.
        softInputManager = SoftInputManager(window, softInputMode, Gravity.TOP)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(AppR.layout.fragment_stories_creation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window: Window? = requireActivity().window

        // Fullscreen is set for as long as the view exists and cleared again in onDestroyView.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Bound to the view lifecycle, not the fragment's, and removed again in onDestroyView.
        viewLifecycleOwner.lifecycle.addObserver(softInputManager)

        overlayCreationView = view.findViewById(AppR.id.story_overlay_creation)
        // The prompt stub is looked up inside the overlay view rather than the fragment root;
        // handleNewUserOverlay inflates it.
        newUserViewStub = overlayCreationView.findViewById(AppR.id.prompt_overlay_view_stub)
        overlayCreationView.overlayCreationCallback = this
        overlayCreationView.setBackClickListener(backClickListener)
        overlayCreationView.setSoundClickListener(soundClickListener)
        overlayCreationView.setAddTextClickListener(addTextClickListener)
        overlayCreationView.setAddUserClickListener(addUserClickListener)
        overlayCreationView.setAddListingClickListener(addListingClickListener)
        overlayCreationView.setAddBrandClickListener(addBrandClickListener)
        overlayCreationView.setShopListingsClickListener(shopListingsClickListener)
        overlayCreationView.setPostClickListener(postStoryClickListener)

        storyContainer = view.findViewById(AppR.id.story_creation_container)
        videoSurface = view.findViewById(AppR.id.story_creation_surface)

        // Seeds the tray animation with thumbnails of listings already tagged when the view is
        // created; the taggedListingsLiveData observer below swaps this listener whenever the list
        // changes.
        val lottieAnimationView = overlayCreationView.listingsAnimation
        val listingThumbnails = viewModel.taggedListings.map { it.smallCoverShotUrl }.toList()

        lottieAnimationView.addAnimatorListener(
            ListingsTrayListener(viewLifecycleOwner.lifecycleScope, lottieAnimationView, listingThumbnails)
        )

        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            Observer {
                if (it) {
                    showLoadingSpinner()
                } else {
                    hideLoadingSpinner()
                }
            }
        )

        viewModel.muteLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                player?.setMute(it)
                overlayCreationView.setMute(it)
            }
        )
        // Success ends the post trace as successful and closes without the discard dialog; Error
        // ends the same trace as failed and leaves the screen open with the error shown;
        // LaunchNewUserPrompt inflates the one-time tagging prompt.
        viewModel.uiModelLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                when (it) {
                    is UiModel.Success -> {
                        monitoring.addSuccessAttribute("story_meta", true)
                        monitoring.stopTestTrace("story_meta")
                        closeCreation(false)
                    }
                    is UiModel.Error -> {
                        monitoring.addSuccessAttribute("story_meta", false)
                        monitoring.stopTestTrace("story_meta")
                        showError(it.uiErrorData)
                    }
                    is UiModel.LaunchNewUserPrompt -> {
                        handleNewUserOverlay()
                    }
                }
            }
        )

        // Cancel hides the spinner, clears every sticker and reopens capture, so the user records
        // again within this same fragment.
        viewModel.cancelLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                when (it) {
                    CancelUiModel.Loading -> showLoadingSpinner()
                    CancelUiModel.Cancel -> {
                        hideLoadingSpinner()
                        overlayCreationView.clearOverlayViewStickers()
                        launchCapture()
                    }
                }
            }
        )

        // On each listing change the old tray listeners are dropped before one is added with the
        // current thumbnails, so a single listener drives the animation; the overlay update runs
        // on the view lifecycle scope and is cancelled if the view is destroyed.
        viewModel.taggedListingsLiveData.observe(
            viewLifecycleOwner,
            Observer {
                //  reset the old animation
                overlayCreationView.listingsAnimation.clearAnimation()
                overlayCreationView.listingsAnimation.removeAllAnimatorListeners()

                val listingsAnimation = overlayCreationView.listingsAnimation
                lottieAnimationView.addAnimatorListener(
                    ListingsTrayListener(
                        viewLifecycleOwner.lifecycleScope,
                        listingsAnimation, it.map { listing -> listing.smallCoverShotUrl }
                    )
                )

                viewLifecycleOwner.lifecycleScope.launch {
                    loadListingAnimation(it, this@StoriesCreationFragment)
                }
            }
        )
    }

    /*section lifecycle*/
    override fun onStart() {
        super.onStart()
        // Observing here pairs with removal in onStop; LiveData delivers its latest value to a
        // re-added observer, which builds a fresh player after onStop released the old one.
        viewModel.newStoryLiveData.observe(viewLifecycleOwner, newStoryObserver)
    }

    override fun onResume() {
        super.onResume()
        // player stays null until the new-story observer has run, so resuming before then does
        // nothing.
        player?.start()
    }

    override fun onPause() {
        player?.pause()
        super.onPause()
    }

    override fun onStop() {
        viewModel.newStoryLiveData.removeObserver(newStoryObserver)
        // Released and nulled so pause and resume calls after stop are no-ops until the observer
        // creates a new player.
        player?.release()
        player = null
        super.onStop()
    }

    override fun onDestroyView() {
        // Undoes what onViewCreated set up: the soft input observer, the tray listeners and the
        // fullscreen flag.
        viewLifecycleOwner.lifecycle.removeObserver(softInputManager)
        overlayCreationView.listingsAnimation.removeAllAnimatorListeners()

        val window: Window? = requireActivity().window
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the mode captured at first creation, or restored from an earlier save, so it
        // survives repeated recreation.
        outState.putInt(SAVE_ARGS_SOFT_INPUT_MODE, softInputMode)
    }

    /**
     * Acts only on RESULT_OK with a non-null intent, and on RESULT_CANCELED for the capture
     * request; other combinations are ignored. The numeric request codes match those passed when
     * each picker is launched below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (data != null) {
                    when (requestCode) {
                        // From TagListingsFragment: the listing must be present or requireNotNull
                        // throws; ADD_TAG is false when absent and is passed straight through as
                        // isAdd.
                        182 -> {
                            val arguments: Bundle? = data.extras
                            if (arguments != null) {
                                val listing = requireNotNull(
                                    arguments.getParcelable<TaggedListing>(
                                        "LISTING_DATA"
                                    )
                                )
                                val isAdd = arguments.getBoolean("ADD_TAG")

                                viewModel.addOrRemoveListing(listing, isAdd)
                            }
                        }

                        // From ShopListingsFragment: only the first returned listing is used,
                        // always with isAdd false; a missing or empty list changes nothing.
                        183 -> {
                            val arguments: Bundle? = data.extras
                            val listings =
                                arguments?.getParcelableArrayList<TaggedListing>("LISTING_DATA")
                            if (!listings.isNullOrEmpty()) {
                                val listing = listings.first()
                                viewModel.addOrRemoveListing(listing, false)
                            }
                        }

                        // From the user picker: USER_ID must be present and taggedUsers must hold
                        // a value, or the checks throw. An already tagged id, an empty id, or a
                        // null or empty name adds nothing; otherwise the count rises and a sticker
                        // is added with UPDATE_UI, false when absent.
                        184 -> {
                            val arguments: Bundle? = data.extras
                            if (arguments != null) {
                                val userId = requireNotNull(
                                    arguments.getString("USER_ID")
                                )
                                val userName = arguments.getString("USER_NAME")
                                val isAdd = arguments.getBoolean("UPDATE_UI")
                                val taggedUsers = viewModel.taggedUsers
                                val users = checkNotNull(taggedUsers.value) { "Value in LiveData ($taggedUsers) is null" }
                                if (!users.contains(userId)) {
                                    if (userId.isNotEmpty() && !userName.isNullOrEmpty()) {
                                        viewModel.addToUserCount(userId)
                                        overlayCreationView.addUserSticker(userId, userName, isAdd)
                                    }
                                }
                            }
                        }
                        // From brand search: the selection arrives as a JSON string parsed into
                        // MetaItem. A missing bundle or string skips silently, while a null or
                        // empty id throws.
                        185 -> {
                            val brandData = data.getBundleExtra("RETURNED_RESULTS")
                            if (brandData != null) {
                                val resultsString = brandData.getString("DATA_SELECTED")
                                if (resultsString != null) {
                                    val metaItem = StringUtils.fromJson(
                                        resultsString,
                                        MetaItem::class.java
                                    )
                                    val label = metaItem.display
                                    val brandId = metaItem.id
                                    if (brandId.isNullOrEmpty()) {
                                        throw Error("Brand id is null")
                                    }
                                    viewModel.addToBrandCount()
                                    overlayCreationView.addBrandSticker(brandId, label)
                                }
                            }
                        }
                        // From capture: turns screen-view tracking on, unpacks the LocalStory into
                        // uri, type and local id, stamps the creation time as the current instant
                        // in UTC, and creates the story. The flash state is stored so the next
                        // launchCapture reopens with it; a missing FLASH_STATE extra makes the
                        // cast throw.
                        REQUEST_FOR_STORY -> {
                            fireOnResumeTracking = true

                            val localStory = data.getParcelableExtra<LocalStory>("RETURNED_LOCAL_STORY")

                            val (uri, type, localId) = requireNotNull(localStory)
                            val createdAt = DateUtils.getStringFromUTCDate(
                                Calendar.getInstance(
                                    TimeZone
                                        .getTimeZone("UTC")
                                ).time
                            )

                            viewModel.createNewStory(
                                type, uri.toString(), createdAt,
                                localId
                            )
                            viewModel.flashState = data.getSerializableExtra("FLASH_STATE") as FlashState
                        }
                    }
                } // nothing to do for a null intent...
            }
            // Backing out of capture deletes the story shell and closes the screen without the
            // discard dialog.
            Activity.RESULT_CANCELED -> {
                when (requestCode) {
                    REQUEST_FOR_STORY -> {
                        viewModel.deleteStoryShell()
                        closeCreation(false)
                    }
                }
            }
        }
    }

    override fun getTabBarVisibilityMode(): PMFragment.TAB_BAR_VISIBILITY {
        return PMFragment.TAB_BAR_VISIBILITY.HIDE
    }

    // overlay creation listener
    override fun onStickerSelected(sticker: Sticker) {
        // Only text stickers are editable: the overlay enters edit mode, then a fullscreen editor
        // dialog opens on the sticker's layer, and its callback clears the editing focus. Taps on
        // other sticker types are ignored.
        when (sticker) {
            is TextSticker -> {
                overlayCreationView.editTextMode(sticker)
                val textEditorData = TextEditorData(sticker.layer) { overlayCreationView.handleTextStickerUpdate() }
                (requireActivity() as PMActivity).launchAsDialog(
                    null, TextOverlayEditorFragment::class.java, textEditorData, this, Int.MAX_VALUE,
                    PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
                )
            }
        }
    }

    override fun removeTag(sticker: Sticker) {
        // User tags are removed by id and brand stickers lower the brand count by one; text
        // stickers only get tracked, and other types do nothing.
        when (sticker.type) {
            OverlayContentType.USER -> {
                viewModel.removeTaggedUser(sticker.id)
                trackStickerDeletion("people_tag")
            }
            OverlayContentType.BRAND -> {
                viewModel.decreaseBrandCount()
                trackStickerDeletion("brand_tag")
            }
            OverlayContentType.TEXT -> {
                trackStickerDeletion("text_tag")
            }
        }
    }

    /**
     * Builds a new player on the texture surface for every non-null story; null values are
     * ignored. For video the current mute value must already be set, else checkNotNull throws, and
     * it is applied to both player and overlay, whose sound control is only shown for video.
     */
    private val newStoryObserver = object : Observer<NewStory?> {
        override fun onChanged(story: NewStory?) {
            if (story != null) {
                Timber.v("Story: $story")
                val newUrl = story.storyFilePath

                player = MediaPlayer(
                    videoSurface,
                    viewLifecycleOwner.lifecycleScope,
                    Uri.parse(newUrl),
                    story.type,
                    false,
                    fragmentComponent.dataSourceFactory
                ) { state: PlayerState ->
                    Timber.v("Player state: $state")
                }

                if (story.type == MediaType.VIDEO) {
                    // get mute value
                    val muteLiveData = viewModel.muteLiveData
                    val muteManager =
                        checkNotNull(muteLiveData.value) { "Value in LiveData ($muteLiveData) is null" }.peekContent()

                    player?.setMute(muteManager)
                    overlayCreationView.soundVisibility(true)
                    overlayCreationView.setMute(muteManager)
                }
            }
        }
    }

    /**
     * Passes true so handleBack asks for confirmation before leaving.
     */
    private val backClickListener = View.OnClickListener {
        trackEvent("back", getEventScreenProperties())
        closeCreation(true)
    }
    private val soundClickListener = View.OnClickListener {
        val muteLiveData = viewModel.muteLiveData
        // The tracking name comes from the mute value before toggling: true gives audio_enable,
        // false gives audio_disable.
        val trackingName =
            when (checkNotNull(muteLiveData.value) { "Value in LiveData ($muteLiveData) is null" }.peekContent()) {
                true -> "audio_enable"
                false -> "audio_disable"
            }
        trackEvent(trackingName, getEventScreenProperties())
        viewModel.toggleSound()
    }
    private val addTextClickListener = View.OnClickListener {
        trackEvent("add_text", getEventScreenProperties())
        overlayCreationView.addTextSticker()
    }
    private val addUserClickListener = View.OnClickListener {
        trackEvent("add_people", getEventScreenProperties())
        val taggedUsers = viewModel.taggedUsers
        // The limit check is equality with 5: with 5 tagged users the alert appears, with 4 the
        // picker opens and returns under request 184.
        if (checkNotNull(taggedUsers.value) { "Value in LiveData ($taggedUsers) is null" }.size == LISTING_AND_USER_TAG_LIMIT) {
            trackDialog("alert", "people_tag_limit_reached")
            showAlertMessage(
                getString(R.string.user_tag_limit_title),
                getString(R.string.user_tag_limit_msg),
                false
            ) { di ->
                di.dismiss()
            }
        } else {
            parentActivity.launchAsDialog(
                bundleOf(Pair("MODE", SelectRecentUserDialogFragment.Mode.TAG_USER_CLOSET)),
                SelectRecentUserDialogFragment::class.java,
                null,
                this,
                184,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
            )
        }
    }

    private val addListingClickListener = View.OnClickListener {
        trackEvent("add_listing", getEventScreenProperties())
        val taggedListingsLiveData = viewModel.taggedListingsLiveData
        val taggedListings =
            checkNotNull(taggedListingsLiveData.value) { "Value in LiveData ($taggedListingsLiveData) is null" }

        // Fewer than 5 listings opens the tag picker with the current ids and the story's local
        // id, returning under 182; 5 or more shows the limit alert.
        if (taggedListings.size < LISTING_AND_USER_TAG_LIMIT) {
            val listingIds = taggedListings.map { it.listingId }.toList()

            parentActivity.launchFragmentForResult(
                bundleOf(
                    Pair("TAGGED_LISTINGS", ArrayList(listingIds)),
                    Pair("LOCAL_ID", viewModel.localStoryId)
                ),
                TagListingsFragment::class.java,
                this,
                identifier,
                182,
                R.animator.slide_in_left,
                R.animator.slide_out_right,
                R.animator.slide_in_right,
                R.animator.slide_out_left
            )
        } else {
            trackDialog("alert", "listing_tag_limit_reached")
            showAlertMessage(
                getString(R.string.listing_tag_limit_title),
                getString(R.string.listing_tag_limit_msg),
                false
            ) { di ->
                di.dismiss()
            }
        }
    }
    private val addBrandClickListener = View.OnClickListener {
        trackEvent("add_brand", getEventScreenProperties())
        // brandCount may be null, and null never equals 10, so the search opens; at exactly 10 the
        // alert shows. The result returns under 185.
        if (viewModel.brandCount.value == BRAND_TAG_LIMIT) {
            trackDialog("alert", "brand_tag_limit_reached")
            showAlertMessage(
                getString(R.string.brand_tag_limit_title),
                getString(R.string.brand_tag_limit_msg),
                false
            ) { di ->
                di.dismiss()
            }
        } else {
            parentActivity.launchFragmentForResult(
                bundleOf(Pair("SEARCH_MODE", PMSearchFragment.MODE.BRAND_IN_TAG_FLOW)),
                PMSearchFragment::class.java,
                null,
                this,
                185
            )
        }
    }
    private val shopListingsClickListener = View.OnClickListener {
        trackEvent("shop_listing", getEventScreenProperties())
        // Passes the current listing count and the story's local id; the result returns under 183.
        parentActivity.launchFragmentForResult(
            bundleOf(
                Pair("TAGGED_LISTINGS_COUNT", viewModel.taggedListings.size),
                Pair("LOCAL_ID", viewModel.localStoryId),
                Pair("ARGS_PASS_RESULT_BACK", true)
            ),
            ShopListingsFragment::class.java,
            null,
            identifier,
            183,
            R.animator.slide_in_left,
            R.animator.slide_out_right,
            R.animator.slide_in_right,
            R.animator.slide_out_left
        )
    }
    private val postStoryClickListener = View.OnClickListener {
        // Runs on the view lifecycle scope, so posting is cancelled if the view is destroyed
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            postStory()
        }
    }

    override fun handleBack(): Boolean {
        // When the flag is true the dialog is shown and true is returned whatever the user picks;
        // the choice is handled later in the dialog callback.
        return if (showDiscardDialog) {
            trackDialog("popup", "cancel_story_create_confirmation")
            showConfirmationMessage(
                false,
                getString(R.string.discard_story),
                getString(R.string.discard_story_message),
                getString(R.string.cancel),
                getString(R.string.discard)
            ) { _: DialogInterface, whichButton: Int ->
                when {
                    // Only the negative button discards the story; any other button is tracked as
                    // a cancel and leaves the story as it is.
                    whichButton == DialogInterface.BUTTON_NEGATIVE -> {
                        trackDialogSelection("cancel_story_create_confirmation")
                        viewModel.discardStory()
                    }
                    else -> trackDialogSelection("cancel")
                }
            }
            true
        } else false
    }

    /**
     * Passes the last stored flash state so capture reopens with it; the result arrives under
     * REQUEST_FOR_STORY.
     */
    private fun launchCapture() {
        (requireActivity() as PMActivity).launchFragmentForResult(
            bundleOf(Pair("FLASH_STATE", viewModel.flashState)),
            StoriesCaptureFragment::class.java,
            null,
            this,
            REQUEST_FOR_STORY
        )
    }

    private fun handleNewUserOverlay() {
        // A ViewStub can be inflated only once, so this prompt expects a single
        // LaunchNewUserPrompt per view; the session then records the prompt as shown.
        val inflatedView = newUserViewStub.inflate()
        if (inflatedView != null) {
            PMApplicationSession.GetPMSession().setStoriesNewUserPromptShown(true)
            trackDialog("interstitial", "tag_listing_prompt")
            val actionBarStartEnd = inflatedView.findViewById<Guideline>(AppR.id.actionbarStart)
            val actionBarHighlight = inflatedView.findViewById<View>(AppR.id.actionbar_menu_highlight)
            val listingPointingArrow = inflatedView.findViewById<ImageView>(AppR.id.arrow)
            val newContentText = inflatedView.findViewById<TextView>(AppR.id.listing_shop_text)
            val newUserContainer = inflatedView.findViewById<View>(AppR.id.new_user_overlay)

            // Guideline end = addUser width + the gap from addUser to addText + 5dp. Example:
            // width 100px, addText.x 300, addUser.x 200, 5dp at density 2 = 10px, giving 100 + 100
            // + 10 = 210px.
            val guidelineEnd = with(overlayCreationView) {
                addUser.width.toFloat() + (addText.x - addUser.x) + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    context.resources.displayMetrics
                )
            }
            Timber.v("guidelineEnd guidelineEnd$guidelineEnd")
            actionBarStartEnd.setGuidelineEnd(guidelineEnd.roundToInt())

            // The arrow is placed at the overlay width minus addListing's x, e.g. 1080 − 900 =
            // 180px.
            val listingPointingArrowTranslation = with(overlayCreationView) {
                width.toFloat() - addListing.x
            }
            listingPointingArrow.x = listingPointingArrowTranslation
            Timber.v("listingPointingArrow listingPointingArrow.x${listingPointingArrow.x}")

            newUserContainer.isVisible = true
            actionBarHighlight.isVisible = true
            listingPointingArrow.isVisible = true
            newContentText.isVisible = true

            // Tapping the overlay hides the whole inflated prompt, not only the container.
            newUserContainer.setOnClickListener {
                inflatedView.isVisible = false
            }
        }
    }

    /**
     * Stores the flag before the back press so handleBack sees it: false closes directly, true
     * shows the discard confirmation.
     */
    private fun closeCreation(showDiscardDialog: Boolean) {
        this.showDiscardDialog = showDiscardDialog
        (requireActivity() as PMContainerActivity).onBackPressed()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar?.isGone = true
    }

    /**
     * Reports a drop event that pairs the sticker button with the story_create_bin target.
     */
    private fun trackStickerDeletion(name: String) {
        EventTrackingManager.getInstance().track(
            "drop",
            Event.getActionObject("button", name),
            Event.getActionObject("button", "story_create_bin"),
            eventScreenProperties
        )
    }

    /**
     * Reports a click on a named button with this screen's info and the given properties.
     */
    internal fun trackEvent(element_name: String, props: EventProperties<String, Any>) {
        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject("button", element_name),
            getEventScreenInfo(),
            props
        )
    }

    /**
     * Reports a view event for a dialog, popup or interstitial shown on this screen.
     */
    private fun trackDialog(element_type: String, element_name: String) {
        EventTrackingManager.getInstance().track(
            "view",
            Event.getScreenObject(element_type, element_name),
            eventScreenInfo,
            eventScreenProperties
        )
    }

    /**
     * Reports the chosen button against the cancel_story_create_confirmation screen.
     */
    private fun trackDialogSelection(element_name: String) {
        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject("button", element_name),
            Event.getScreenObject("screen", "cancel_story_create_confirmation"),
            eventScreenProperties
        )
    }

    /* region Tracking*/
    override fun fireOnResumeViewTracking(): Boolean {
        // False until the first capture result sets the flag.
        return fireOnResumeTracking
    }

    override fun getTrackingScreenName(): String {
        return "story_create"
    }

    companion object {

        /**
         * Brand tags stop at 10; listing and user tags share a limit of 5, enforced in the add
         * click listeners.
         */
        private const val BRAND_TAG_LIMIT = 10
        private const val LISTING_AND_USER_TAG_LIMIT = 5
        private const val SAVE_ARGS_SOFT_INPUT_MODE = "SAVE_ARGS_SOFT_INPUT_MODE"

        /**
         * Request code for the capture screen, matched in onActivityResult for both OK and
         * cancelled results.
         */
        private const val REQUEST_FOR_STORY = 1569391428
    }
}

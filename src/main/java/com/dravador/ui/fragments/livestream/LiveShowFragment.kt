/*
 * Runs a live show screen inside its required activity, wiring view models, payment result
 * launchers, a chat handler, a drawer listener and countdown timers. onCreate fetches the
 * fragment-scoped view models, checks the host activity, builds the chat handler, and then builds
 * the main view model through a factory that needs that handler. Along the way it registers a
 * mute-action broadcast receiver on the activity and builds a follow-prompt timer whose finish
 * calls into the view model. The drawer listener links drawer movement to swiping and to explore
 * data, and onCreateView only inflates the layout.
 */
package com.dravador.ui.fragments.livestream

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dravador.app.R
import com.dravador.app.databinding.FragmentLiveShowBinding
import com.dravador.font.Fonts
import com.dravador.livestream.LiveShowActivity
import com.dravador.payment.v2.AuctionPaymentResultContainer
import com.dravador.payment.v2.CommerceResultContract
import com.dravador.payment.v2.SelectedPaymentResult
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.container.LiveShowSharedViewModel
import com.dravador.ui.fragments.livestream.explore.ExploreShowsSharedViewModel
import com.dravador.ui.fragments.livestream.models.agora.AgoraChatHandler
import com.dravador.ui.fragments.livestream.models.agora.AgoraVideoHandler
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowCustomBidSharedViewModel
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModelFactory
import com.dravador.utils.DeepLinkUtils
import com.dravador.utils.PictureInPictureMuteActionBroadcastReceiver
import com.dravador.utils.PictureInPictureViewModel
import com.dravador.utils.tracking.Event
import com.dravador.utils.view.viewBinding
import com.dravador.video.player.MediaPlayer

class LiveShowFragment : PMFragment() {

    /**
     * Bound through FragmentLiveShowBinding::bind from the view that onCreateView inflates.
     */
    private val binding: FragmentLiveShowBinding by viewBinding(FragmentLiveShowBinding::bind)
    var videoCanvasWrapper: VideoCanvasWrapper? = null

    // Shared with the hosting activity
    private val liveShowSharedViewModel: LiveShowSharedViewModel by viewModels(ownerProducer = { parentActivity })
    /**
     * Assigned in onCreate from a provider owned by this fragment, so it is scoped to the fragment
     * and not the activity; reading it before onCreate throws.
     */
    private lateinit var exploreShowsSharedViewModel: ExploreShowsSharedViewModel
    private lateinit var liveShowCustomBidViewModel: LiveShowCustomBidSharedViewModel
    private var videoMediaPlayer: MediaPlayer? = null
    private var listingVideoMediaPlayer: MediaPlayer? = null

    internal lateinit var liveShowStateSharedViewModel: LiveShowStateSharedViewModel

    /**
     * Built in onCreate through LiveShowViewModelFactory; the drawer listener, launchers and timer
     * all call into it, so none of them may run before onCreate.
     */
    internal lateinit var viewModel: LiveShowViewModel

    private lateinit var pictureInPictureViewModel: PictureInPictureViewModel

    private var fonts: Fonts? = null

    private lateinit var pictureMuteActionBroadcastReceiver: PictureInPictureMuteActionBroadcastReceiver

    private var isPausedInPictureInPicture: Boolean = false

    /**
     * onDrawerSlide fires on every movement, so while the drawer is not yet open each slide
     * disables swiping and asks for explore data again; closing clears that data and turns swiping
     * back on.
     */
    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerClosed(drawerView: View) {
            exploreShowsSharedViewModel.clearExploreData()
            viewModel.enableSwipe()
            super.onDrawerClosed(drawerView)
        }

        override fun onDrawerOpened(drawerView: View) {
            val screen = Event.getScreenObject(
                "drawer", "recommended_shows")
            trackDialogView(screen)
            super.onDrawerOpened(drawerView)
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            if (!binding.drawerLayout.isDrawerOpen()) {
                viewModel.disableSwipe()
                exploreShowsSharedViewModel.loadExploreData()
            }
            super.onDrawerSlide(drawerView, slideOffset)
        }
    }

    private var agoraVideoHandler: AgoraVideoHandler? = null

    /**
     * Registered as a field initializer so that it exists before the fragment starts, as the
     * activity result API requires; a null result is ignored, and any result other than an auction
     * payment throws.
     */
    val gPayResultLauncher = registerForActivityResult(CommerceResultContract()) {
        when (it) {
            is AuctionPaymentResultContainer -> viewModel.placeBidWithResult(it.auctionPaymentResult)
            null -> Unit
            else -> error("Unknown commerce result $it")
        }
    }

    /**
     * Unlike the bid launcher, this one passes a null result on to the view model, so the view
     * model hears about an empty selection too.
     */
    val selectPaymentLauncher = registerForActivityResult(CommerceResultContract()) {
        when (it) {
            is SelectedPaymentResult -> viewModel.onSelectedPaymentReceived(it)
            null -> viewModel.onSelectedPaymentReceived(null)
            else -> error("Unknown commerce result $it")
        }
    }

    /**
     * Chat
     */
    private var agoraChatHandler: AgoraChatHandler? = null

    private var showFollowPromptTimer: CountDownTimer? = null

    internal var audienceWaitTimer: CountDownTimer? = null

    internal var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // These providers use this fragment as owner and run before super.onCreate.
        liveShowCustomBidViewModel =
            ViewModelProvider(this).get(LiveShowCustomBidSharedViewModel::class.java)

        exploreShowsSharedViewModel =
            ViewModelProvider(this).get(ExploreShowsSharedViewModel::class.java)

        liveShowStateSharedViewModel =
            ViewModelProvider(this).get(LiveShowStateSharedViewModel::class.java)

        super.onCreate(savedInstanceState)

        showsDialog = false

        val activity = requireActivity()
        // Fails fast with an IllegalStateException when any other activity hosts the fragment.
        if ((activity !is LiveShowActivity)) {
            error("LiveShowFragment should be launched only in ${LiveShowActivity::class.java.canonicalName}")
        }

        // When permissionHelper is null this falls back to true; otherwise the granted state of
        // the permissions becomes the initial mute state given to the factory.
        val initialMuteState = permissionHelper?.isPermissionsGranted() ?: true

        // Must come before the factory below, which force-unwraps agoraChatHandler and would throw
        // if it were still null.
        createChatHandler()

        val viewModelFactory = LiveShowViewModelFactory(
            this,
            agoraChatHandler!!,
            initialMuteState
        )

        viewModel = ViewModelProvider(this, viewModelFactory).get(LiveShowViewModel::class.java)

        // Owned by the activity, so picture-in-picture state lives at activity scope rather than
        // fragment scope.
        pictureInPictureViewModel = ViewModelProvider(
            activity as ViewModelStoreOwner).get(
            PictureInPictureViewModel::class.java)

        pictureMuteActionBroadcastReceiver = PictureInPictureMuteActionBroadcastReceiver(this)

        val intentFilter = IntentFilter(
            "com.dravador.setmute")
        // Registered on the activity rather than the fragment, so it receives broadcasts matching
        // the filter's action for as long as the activity keeps it registered.
        activity.registerReceiver(pictureMuteActionBroadcastReceiver, intentFilter)

        // Reads viewModel.showId, so this has to follow the view model's creation.
        setEntity(DeepLinkUtils.DEEPLINK_DESTINATION.SHOW.toString(), viewModel.showId)
        setShowFollowPromptTimer()
        fonts = fragmentComponent.fonts
    }

    private fun setShowFollowPromptTimer() {
        showFollowPromptTimer =
            object : CountDownTimer(viewModel.showFollowPromptTime *1000, 1000) {
                override fun onFinish() {
                    viewModel.showFollowPrompt()
                }
                override fun onTick(millisUntilFinished: Long) {
                    //not needed
                }
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded; the layout is inflated with attachToRoot false, and the
        // framework attaches the returned view.
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_live_show, container, false)
    }

    /**
     * Shared tuning values; MAX_SCALE 1.25 over MIN_SCALE 1.0 means a reaction click grows the
     * view by 25 percent, and a pivot of 0.5 sits halfway along each axis.
     */
    companion object {
        const val FOLLOWING_ANIMATION_START_DELAY = 100L
        const val FOLLOWING_FADE_OUT_DELAY = 1200L
        const val REACTION_CLICK_ANIMATION_MAX_SCALE = 1.25F
        const val REACTION_CLICK_ANIMATION_MIN_SCALE = 1.0F
        const val REACTION_CLICK_ANIMATION_PIVOT_VALUE = 0.5F
        const val SHOW_ENDED_VERTICAL_BIAS = 0.33F
        const val SHOW_ERROR_VERTICAL_BIAS = 0.5F
    }

}

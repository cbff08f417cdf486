/*
 * Runs a live show screen through its fragment lifecycle: it opens an explore drawer as a child
 * fragment, and ties the view model, Agora chat and video handlers, media players and countdown
 * timers to onResume, onPause, onStop and onDestroyView. In scrollable container mode, onResume
 * builds a chat handler and refreshes the view model with it, and onPause releases view model and
 * fragment resources. Both steps are skipped when the activity is in picture-in-picture, and
 * isPausedInPictureInPicture carries that state from onPause to the next onResume. onStop tracks
 * video stops and a channel leave before streaming stops and the players are released.
 */
package com.dravador.ui.fragments.livestream

import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.dravador.app.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode
import com.dravador.ui.fragments.livestream.explore.ExploreShowsDrawer
import com.dravador.ui.fragments.livestream.models.LiveStreamHandler
import com.dravador.ui.fragments.livestream.models.agora.AgoraChatHandler
import com.dravador.ui.fragments.livestream.models.agora.AgoraVideoHandler
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel
import com.dravador.utils.PictureInPictureMuteActionBroadcastReceiver
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.track
import com.dravador.video.player.MediaPlayer
import timber.log.Timber

class LiveShowFragment : PMFragment() {
    internal lateinit var viewModel: LiveShowViewModel
    private lateinit var pictureMuteActionBroadcastReceiver: PictureInPictureMuteActionBroadcastReceiver

    internal var agoraVideoHandler: AgoraVideoHandler? = null
    private var agoraChatHandler: AgoraChatHandler? = null

    internal var videoCanvasWrapper: VideoCanvasWrapper? = null

    private var videoMediaPlayer: MediaPlayer? = null
    private var listingVideoMediaPlayer: MediaPlayer? = null

    internal var showFollowPromptTimer: CountDownTimer? = null
    internal var countDownTimer: CountDownTimer? = null
    internal var audienceWaitTimer: CountDownTimer? = null
    private var isPausedInPictureInPicture = false

    internal fun setupDrawer() {
        // Drawer fragments are tagged with their position on the child back stack.
        val count = childFragmentManager.backStackEntryCount + 1
        // For example, with two entries on the child back stack the tag is "3", so a drawer added
        // earlier under that tag is found and reused.
        val tag = count.toString()
        val drawerFragment = childFragmentManager.findFragmentByTag(tag)
        Timber.d("drawerId = $tag")
        val drawerFrag = drawerFragment as? PMFragment
        // On a miss a new drawer gets the show id and is added to the back stack; on a hit it is
        // only swapped back into place, with no new back stack entry.
        if (drawerFrag == null) {
            Timber.d("new drawer instance = $tag")
            try {
                val fragmentArg = bundleOf(Pair("show_id", viewModel.showId))
                val fragment = ExploreShowsDrawer::class.java.newInstance()
                fragment.arguments = fragmentArg
                fragment.setPMTargetFragment(this.identifier, Int.MIN_VALUE)
                childFragmentManager.beginTransaction()
                    .replace(R.id.drawer, fragment, tag)
                    .apply {
                        addToBackStack(null)
                    }
                    .commit()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        } else {
            Timber.d("old drawer instance = $tag")
            childFragmentManager.beginTransaction()
                .replace(R.id.drawer, drawerFrag, tag)
                .commit()
        }
        binding.drawerLayout.toggleLockMode(true)
    }

    override fun onResume() {
        super.onResume()
        // Skipped after a pause in picture-in-picture, because onPause kept the resources in that
        // case.
        if (viewModel.containerMode() == LiveShowContainerMode.SCROLLABLE && !isPausedInPictureInPicture) {
            createChatHandler()
            viewModel.refresh(agoraChatHandler!!)
        }

        viewModel.pictureInPictureModeChanged(
            requireActivity().isInPictureInPictureMode
        )
        viewModel.checkCoHostInvitation()

        // If permissions are granted the view model is told; otherwise the permission flow runs
        // again only while the prompt is still visible.
        if (permissionHelper?.isPermissionsGranted == true) {
            viewModel.handlePermissionGranted()
        } else if (binding.permissionPrompt.root.visibility == View.VISIBLE) {
            handlePermissions()
        }

        // Reset last, so only the first resume after a picture-in-picture pause is affected.
        isPausedInPictureInPicture = false
    }

    override fun onPause() {
        super.onPause()
        // Read before the check below, so that a pause caused by entering picture-in-picture keeps
        // the show running.
        isPausedInPictureInPicture = requireActivity().isInPictureInPictureMode
        if (viewModel.containerMode() == LiveShowContainerMode.SCROLLABLE && !isPausedInPictureInPicture) {
            // Resources stay in place while the permissions dialog state is active.
            if (viewModel.uiData.value !is LiveShowViewModel.UiState.ShowPermissionsDialog) {
                viewModel.releaseResources()
                releaseResources()
            }
        }
        viewModel.resetSlideShow()
    }

    /**
     * Drops the fragment's canvas and handler references and cancels two of the timers;
     * showFollowPromptTimer is cancelled in onDestroyView instead.
     */
    private fun releaseResources() {
        videoCanvasWrapper?.clear()
        videoCanvasWrapper = null

        agoraVideoHandler = null
        agoraChatHandler = null

        countDownTimer?.cancel()
        countDownTimer = null
        audienceWaitTimer?.cancel()
        audienceWaitTimer = null

        binding.nextPoshShowLayout.root.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        triggerVideoStop()
        // The leave event is tracked before stopStreaming runs.
        val trackingData: TrackingData = viewModel.trackLeaveChannel()
        track(eventTrackingManager, trackingData, getEventScreenInfo(), getEventScreenProperties())
        viewModel.stopStreaming()
        // In scrollable mode the view model releases resources; in other modes only the fragment's
        // video handler and canvas are cleared here.
        if (viewModel.containerMode() == LiveShowContainerMode.SCROLLABLE) {
            viewModel.release()
        } else {
            agoraVideoHandler = null
            videoCanvasWrapper?.clear()
            videoCanvasWrapper = null
        }
        videoMediaPlayer?.release()
        videoMediaPlayer = null
        listingVideoMediaPlayer?.release()
        listingVideoMediaPlayer = null
        closeKeyboard()
    }

    private fun triggerVideoStop() {
        // For each video that is on, tracks a copy with videoOn set to false; a videoOn of null or
        // false is skipped, and so is any event for which no tracking data is returned.
        for (videoState in viewModel.currentVideoState) {
            if (videoState.value.videoOn == true) {
                val trackingData = viewModel.trackMediaEvent(
                    LiveStreamHandler.VideoChannelTrackingEvent.VideoStateUpdated(
                        videoState.value.copy(videoOn = false)
                    )
                )
                trackingData ?: continue
                track(
                    eventTrackingManager,
                    trackingData,
                    getEventScreenInfo(),
                    getEventScreenProperties()
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        audienceWaitTimer?.cancel()
        audienceWaitTimer = null
        showFollowPromptTimer?.cancel()
        showFollowPromptTimer = null
        hideActionBar(false)
        // Undoes the full-screen window flag and restores the action bar, since the activity
        // outlives this view.
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(pictureMuteActionBroadcastReceiver)
    }

}

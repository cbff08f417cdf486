/*
 * Runs a live show screen. It asks for camera and microphone access and shows a prompt while
 * either one is missing. It builds at most one chat handler and one video handler per fragment
 * instance. The video handler comes from liveShowSharedViewModel by role, and a VideoCanvasWrapper
 * over the full and small views passes each canvas back through setCanvas, which forwards it to
 * the view model's video use case along with the sound and picture-in-picture state. Back presses
 * close an open drawer first and otherwise go to the view model's exit handling.
 */
package com.dravador.ui.fragments.livestream

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dravador.application.PMApplication
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.models.Canvas
import com.dravador.ui.fragments.livestream.models.agora.AgoraChatHandler
import com.dravador.ui.fragments.livestream.models.agora.AgoraVideoHandler
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel

class LiveShowFragment : PMFragment() {
    private var agoraChatHandler: AgoraChatHandler? = null
    private var agoraVideoHandler: AgoraVideoHandler? = null
    private var videoCanvasWrapper: VideoCanvasWrapper? = null
    private lateinit var viewModel: LiveShowViewModel

    override fun getTabBarVisibilityMode(): PMFragment.TAB_BAR_VISIBILITY {
        return PMFragment.TAB_BAR_VISIBILITY.HIDE
    }

    /**
     * Returning true consumes the back press, so an open drawer only closes. Otherwise the Boolean
     * from onExitChannel decides whether back is consumed.
     */
    override fun handleBack(): Boolean {
        return if (binding.drawerLayout.isDrawerOpen()) {
            binding.drawerLayout.closeDrawer()
            true
        } else {
            viewModel.onExitChannel()
        }
    }

    override fun permissionsToAskFor(): List<String> {
        return listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Only the first call builds the handler and the wrapper, so a later call with a different
     * role is ignored. The two fields are set together, so they are either both null or both set.
     */
    private fun createVideoHandler(role: AgoraVideoHandler.Companion.Role) {
        if (agoraVideoHandler == null) {
            agoraVideoHandler = liveShowSharedViewModel.getVideoHandler(role)
            videoCanvasWrapper = VideoCanvasWrapper(
                requireContext(),
                binding.showFull,
                binding.showSmall,
                ::setCanvas,
            )
        }
    }

    private fun createChatHandler() {
        if (agoraChatHandler == null) {
            // The cast throws if the application context is not a PMApplication.
            agoraChatHandler = AgoraChatHandler(
                fragmentComponent.chatMessageConverter,
                fragmentComponent.channelMetaConverter,
                requireContext().applicationContext as PMApplication,
                fragmentComponent.chatAppId,
            )
        }
    }

    /**
     * Returns null until createVideoHandler has built the wrapper.
     */
    private fun createViewCanvas(uid: Int): Canvas.ViewCanvas? {
        return videoCanvasWrapper?.getAvailableCanvas(uid)
    }

    /**
     * The flags are negated: a foreground canvas with sound on passes false and false, and a
     * background canvas while muted passes true and true. Nothing happens while
     * liveStreamVideoUseCase is null.
     */
    private fun setCanvas(viewCanvas: Canvas.ViewCanvas) {
        viewModel.liveStreamVideoUseCase?.setCanvas(
            viewCanvas.textureView,
            viewCanvas.uId,
            !viewCanvas.foreground,
            !viewModel.soundState.value.on,
            requireActivity().isInPictureInPictureMode,
        )
    }

    private fun togglePermissionVisibility(visible: Boolean) {
        with(binding.permissionPrompt) {
            storiesPermissionImage.isVisible = visible
            storiesPermissionTitle.isVisible = visible
            // The root is shown in both branches here, and the hidden branch hides it again
            // further down.
            root.isVisible = true
            // Keeps touches from reaching the views behind the prompt
            root.isClickable = true
            if (visible) {
                storiesPermissionEnableCamera.setOnClickListener {
                    permissionHelper?.requestPermission(Manifest.permission.CAMERA)
                }
                storiesPermissionEnableMic.setOnClickListener {
                    permissionHelper?.requestPermission(Manifest.permission.RECORD_AUDIO)
                }
                // isInvisible keeps these views' layout space while the prompt covers them.
                binding.liveStatusContainer.isInvisible = true
                binding.iconContainer.isInvisible = true
                binding.preShowOverlayContainer.root.isInvisible = true
                with(requireActivity()) {
                    val cameraGranted = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA,
                    ) == PackageManager.PERMISSION_GRANTED
                    // For each permission already granted, the enable button is swapped for its
                    // enabled indicator, and the button keeps its space.
                    storiesPermissionEnableCamera.isInvisible = cameraGranted
                    storiesPermissionCameraEnabled.isVisible = cameraGranted
                    val micGranted = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO,
                    ) == PackageManager.PERMISSION_GRANTED
                    storiesPermissionEnableMic.isInvisible = micGranted
                    storiesPermissionMicEnabled.isVisible = micGranted
                }
            } else {
                // Hiding the prompt removes the root and all four button and indicator views
                // entirely.
                root.isVisible = false
                storiesPermissionEnableCamera.isVisible = false
                storiesPermissionCameraEnabled.isVisible = false
                storiesPermissionEnableMic.isVisible = false
                storiesPermissionMicEnabled.isVisible = false
            }
        }
    }

    private fun handlePermissions() {
        // Does nothing while permissionHelper is null.
        permissionHelper?.let { helper ->
            if (helper.isPermissionsGranted()) {
                togglePermissionVisibility(false)
            } else {
                togglePermissionVisibility(true)
                binding.permissionPrompt.root.isVisible = true
                // The system request runs only if the permissions have not been shown yet, and
                // after that only the per-permission buttons ask again.
                if (!helper.isPermissionsShown()) {
                    helper.requestPermissions()
                }
            }
        }
    }
}

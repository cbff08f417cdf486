/*
 * Holds the state that all live show pages of one activity share: whether to show the swipe
 * animation, keyboard state, audio and follow-prompt flags, and picture-in-picture mode. Each is
 * exposed as a read-only StateFlow over a private mutable one. It also owns the single RtcEngine
 * that the Factory builds, and at most one AgoraVideoHandler at a time. getVideoHandler replaces
 * any earlier handler, and release removes it and then destroys the engine. Swipe toggles and
 * next-show requests go out as LiveShowSharedUiEvent values through offerUiEvent.
 */
package com.dravador.ui.fragments.livestream.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.livestream.LiveShowActivity
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.livestream.chat.ReferringUser
import com.dravador.ui.fragments.livestream.models.agora.AgoraVideoHandler

import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LiveShowSharedViewModel(
    private val sessionStore: SessionStore,
    private val rtcEngine: RtcEngine,
) : BaseViewModel() {

    private val _isShowSwipeAnimationEnabled = MutableStateFlow(false)
    val isShowSwipeAnimationEnabled: StateFlow<Boolean> = _isShowSwipeAnimationEnabled.asStateFlow()

    private val _isKeyboardOpen = MutableStateFlow(false)
    val isKeyboardOpen: StateFlow<Boolean> = _isKeyboardOpen.asStateFlow()

    private val _keyboardHeight = MutableStateFlow(0)
    val keyboardHeight: StateFlow<Int> = _keyboardHeight.asStateFlow()

    private val _audioState = MutableStateFlow(true)
    val audioState: StateFlow<Boolean> = _audioState.asStateFlow()

    private val _showFollowPrompt = MutableStateFlow(true)
    val showFollowPrompt: StateFlow<Boolean> = _showFollowPrompt.asStateFlow()

    private val _isInPictureInPictureMode = MutableStateFlow(false)
    val isInPictureInPictureMode: StateFlow<Boolean> = _isInPictureInPictureMode.asStateFlow()

    /**
     * swipeToNextShow sets this to the opposite of its clicked argument, and the adapter gives a
     * page TRACK_CLICK only while this is false.
     */
    var clickTracked: Boolean = false

    private var agoraVideoHandler: AgoraVideoHandler? = null

    class Factory(private val activity: LiveShowActivity) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The anonymous handler overrides nothing, so the engine gets no callbacks from it.
            // Callbacks come only from handlers attached later.
            val rtcEngine = RtcEngine.create(
                activity.applicationContext,
                activity.activityComponent.chatAppId,
                object : IRtcEngineEventHandler() {}
            )

            @Suppress("UNCHECKED_CAST")
            return (LiveShowSharedViewModel(
                activity.activityComponent.sessionStore,
                rtcEngine,
            )) as T
        }
    }

    /**
     * This can only turn the flag on. If the stored setting says the animation was already shown,
     * the flag stays as it was.
     */
    fun showAnimation(){
        val userSettings = sessionStore.userSettings.value

        if(!userSettings.isSwipeAnimationShown) {
            _isShowSwipeAnimationEnabled.value = true
        }
    }

    /**
     * The flag clears at once. The stored setting is then written inside viewModelScope, so later
     * showAnimation calls leave the flag off.
     */
    fun disableAnimation() {
        viewModelScope.launch {
            _isShowSwipeAnimationEnabled.value = false
            sessionStore.updateSwipeAnimationShown(true)
        }
    }

    fun onAudioStateChanged(state: Boolean){
        _audioState.value = state
    }

    fun onShowFollowPromptChanged(state: Boolean){
        _showFollowPrompt.value = state
    }

    fun disableSwipe() {
        offerUiEvent(LiveShowSharedUiEvent.DisableSwipe)
    }

    fun enableSwipe() {
        offerUiEvent(LiveShowSharedUiEvent.EnableSwipe)
    }

    fun setKeyboardOpen(isKeyboardOpen: Boolean) {
        _isKeyboardOpen.value = isKeyboardOpen
    }

    fun setKeyboardHeight(height: Int) {
        _keyboardHeight.value = height
    }

    fun setPictureInPictureMode(isInPictureInPictureMode: Boolean) {
        _isInPictureInPictureMode.value = isInPictureInPictureMode
    }

    fun swipeToNextShow(suggestedShowId: String, referringUser: ReferringUser, currentShowId: String, clicked: Boolean) {
        // With clicked = true, clickTracked becomes false, so the adapter lets the clicked show's
        // page track the click. A plain swipe sets clickTracked to true.
        clickTracked = !clicked
        offerUiEvent(LiveShowSharedUiEvent.SwipeToNextShow(suggestedShowId, referringUser, currentShowId, clicked))
    }

    fun getVideoHandler(role: AgoraVideoHandler.Companion.Role) : AgoraVideoHandler {

        // The previous handler is detached first, so only one handler per role request stays
        // attached to the shared engine.
        agoraVideoHandler?.let { rtcEngine.removeHandler(it); agoraVideoHandler = null }

        agoraVideoHandler = AgoraVideoHandler(rtcEngine, role)

        // The property is a nullable var assigned on the line above, so it is non-null here.
        return agoraVideoHandler!!
    }

    fun release() {
        agoraVideoHandler?.let { rtcEngine.removeHandler(it); agoraVideoHandler = null }

        // The handler is removed before the engine is destroyed. After this, getVideoHandler must
        // not be called, because it would use the destroyed engine.
        RtcEngine.destroy()
    }

}

/*
 * Drives the video side of a live show: joining a channel as a viewer or host, switching roles,
 * and keeping a set of active stream uids that the UI observes. The constructor wires up token
 * listening and broadcaster join/offline listeners, so those flows collect for as long as `scope`
 * lives. `joinAudience`, `startStreaming` and `switchRole` all fetch a token, call the handler,
 * treat a status of 0 as success and then update shared state. Failures go through `offerUiEvent`
 * and `setErrorState`, with messages chosen by whether the user is currently the host.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import android.view.TextureView
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.livestream.Token
import com.dravador.models.livestream.chat.UserJoinedData
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.base.StandardDialog
import com.dravador.ui.fragments.livestream.models.Canvas
import com.dravador.ui.fragments.livestream.models.LiveStreamException
import com.dravador.ui.fragments.livestream.models.LiveStreamHandler
import com.dravador.ui.fragments.livestream.trackView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * `isHost` is a `var` because `switchRole` flips it, and every later error mapping reads the
 * flipped value.
 */
class LiveStreamVideoUseCase(
    private val liveStreamUseCase: LiveStreamChatUseCase,
    private val liveStreamRepository: LiveStreamRepository,
    private val liveStreamHandler: LiveStreamHandler,
    private val showUserId: String,
    val userId: String,
    val showId: String,
    private var isHost: Boolean,
    private val offerUiEvent: (UiEvent) -> Unit,
    private val setErrorState: (Format, String) -> Unit,
    private val showUpdatePrompt: () -> Unit,
    val scope: CoroutineScope
) : LiveShowChannelUseCase(showUserId, liveStreamHandler, scope) {

    data class ActiveVideoStream(
        val videoStreamId: Int,
        val host: Boolean,
        val videoOn: Boolean
    )

    /**
     * Stays null until `startStreaming` succeeds, then becomes true, so observers can tell "not
     * attempted yet" apart from success.
     */
    private val _onJoinSuccess: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val onJoinSuccess: StateFlow<Boolean?> = _onJoinSuccess.asStateFlow()

    /**
     * Null until the first broadcaster or role event. The uid 0 entry stands for the local user's
     * own stream when hosting, and insertion order is kept by the `LinkedHashSet`.
     */
    private val _activeVideoStreams: MutableStateFlow<LinkedHashSet<Int>?> = MutableStateFlow(null)
    private val activeVideoStreams: StateFlow<LinkedHashSet<Int>?> = _activeVideoStreams.asStateFlow()

    /**
     * The handler is marked not live before the broadcaster listeners start, so `setCanvas` takes
     * the preview path until a successful `startStreaming`.
     */
    init {
        listenForToken()
        liveStreamHandler.setLiveStreamEnabled(false)
        listForAudienceStates()
    }

    /**
     * Returns a fresh copy of the current set, or an empty set when it is null. A StateFlow only
     * emits when the new value is not equal to the old one, so mutating the held instance in place
     * would never notify collectors.
     */
    private fun getToUpdateActiveStreams(): LinkedHashSet<Int> {
        val toUpdate = LinkedHashSet<Int>()
        _activeVideoStreams.value?.let{
            toUpdate.addAll(it)
        }
        return toUpdate
    }

    // Keeps the set of active video stream uids in sync with broadcasters joining and leaving
    private fun listForAudienceStates(){
        // A duplicate join for an uid already in the set leaves the copy equal to the current
        // value, so nothing is emitted.
        liveStreamHandler.broadcasterDidJoin()
            .onEach { uid ->
                Timber.d("broadcasterDidJoin $uid")
                val toUpdate = getToUpdateActiveStreams()
                toUpdate.add(uid)
                Timber.d("_activeVideoStreams broadcasterDidJoin")
                _activeVideoStreams.value = toUpdate }
            .launchIn(scope)

        // Removing an uid that is not in the set is a no-op, but it still replaces a null value
        // with an empty set.
        liveStreamHandler.broadcasterDidOffline()
            .onEach { id ->
                val toUpdate = getToUpdateActiveStreams()
                toUpdate.removeIf{
                    it == id
                }
                Timber.d("_activeVideoStreams broadcasterDidOffline")
                _activeVideoStreams.value = toUpdate
            }
            .launchIn(scope)
    }

    /**
     * While the handler is inactive, only the canvas and id reach `startPreview`, and the size,
     * mute and PiP flags are dropped.
     */
    fun setCanvas(viewCanvas: TextureView,id :Int,small:Boolean,muteAudio:Boolean,isInPip:Boolean){
        if(isLiveStreamEnabled())
            liveStreamHandler.setupVideoPreview(viewCanvas,id,small,muteAudio,isInPip)
        else
            liveStreamHandler.startPreview(viewCanvas,id)
    }
    fun getActiveStreams(): StateFlow<LinkedHashSet<Int>?> {return activeVideoStreams}

    /**
     * Runs in `scope` and returns at once. The outcome arrives only through the callbacks, and the
     * generic error path always uses the viewer message, whatever `isHost` is.
     */
    fun joinAudience(userJoinedData: UserJoinedData, isSilentShow:Boolean) {
        scope.launch {
            try {
                val token = getToken()
                val status = liveStreamHandler.joinChannel(token,showUserId,isSilentShow)
                // Only a status of 0 counts as joined. Any other value is reported as
                // "unable_to_join" without throwing.
                if(status == 0) {
                    // A null provider skips the check. A provider missing from
                    // `SUPPORTED_STREAM_PROVIDERS` still completes the join and only raises the
                    // update prompt.
                    token.data.provider?.let {
                        if(!SUPPORTED_STREAM_PROVIDERS.contains(it)){
                            showUpdatePrompt()
                        }
                    }
                    liveStreamUseCase.sendJoinedMessage(userJoinedData)
                    offerUiEvent.invoke(LiveShowViewModel.UiEvent.StartTimer)
                }else{
                    setErrorState(StringResOnly(R.string.posh_show_error_viewer), "unable_to_join")
                }
            } catch (e: Exception) {
                // Clears the loading state before either error branch, so the UI never stays in
                // loading after an exception.
                offerUiEvent.invoke(UiEvent.Loading(false))
                if (e is LiveStreamException)
                handleChannelError()
                else{
                    // A server-supplied user message wins. Otherwise the fixed viewer string is
                    // shown.
                    val pme = DravadorExceptionUtils.toDravadorException(e)
                    pme.exceptionDetails.errorBody?.userMessage?.let {
                        setErrorState(StringOnly(it), "unable_to_join")
                    }?:kotlin.run {
                        setErrorState(StringResOnly(R.string.posh_show_error_viewer), "unable_to_join")
                    }
                }
            }
        }
    }

    /**
     * Suspends in the caller's coroutine rather than launching its own. A non-zero status leaves
     * `isHost` and the stream set unchanged and reports nothing.
     */
    suspend fun switchRole() {
        try {
                val token = getToken()
                val status = liveStreamHandler.switchRole(token,showUserId)
                if(status == 0) {
                    // Flipped before the set update so the branch below, and any later
                    // `handleError` or `handleChannelError`, see the new role.
                    isHost = !isHost
                    Timber.d("_activeVideoStreams onRoleSwitched")
                    // Becoming host adds the local uid 0 to the set, and becoming a viewer removes
                    // it. The provider prompt below only fires after the role has switched.
                    if(isHost) {
                        val toUpdate = getToUpdateActiveStreams()
                        toUpdate.add(0)
                        _activeVideoStreams.value = toUpdate
                    }else{
                        val toUpdate = getToUpdateActiveStreams()
                        toUpdate.removeIf{
                            it == 0
                        }
                        _activeVideoStreams.value = toUpdate
                    }
                    token.data.provider?.let {
                        if(!SUPPORTED_STREAM_PROVIDERS.contains(it)){
                            showUpdatePrompt()
                        }
                    }
                }
        } catch (e: Exception) {
            if (e is LiveStreamException)
                handleChannelError()
            else{
                val pme = DravadorExceptionUtils.toDravadorException(e)
                pme.exceptionDetails.errorBody?.userMessage?.let {
                    setErrorState(StringOnly(it), "unable_to_join")
                }?:kotlin.run {
                    setErrorState(StringResOnly(R.string.posh_show_error_viewer), "unable_to_join")
                }
            }
        }
    }

    fun userDisconnected(): Flow<Boolean> { return liveStreamHandler.userDisconnected() }

    /**
     * Host path. When `sendProgressUpdate` is true, the show status update and joined message run
     * before streaming is enabled. If the status update throws, the catch below runs and streaming
     * stays disabled.
     */
    fun startStreaming(sendProgressUpdate : Boolean){
        scope.launch {
            try {
                offerUiEvent.invoke(UiEvent.Loading(true))
                val token = getToken()
                Timber.d("token $token")
                val status = liveStreamHandler.joinChannel(token,showUserId)
                if(status == 0) {
                    Timber.d("joinChannel")
                    if(sendProgressUpdate){
                        liveStreamRepository.updateShowStatusInProgress(showId)
                        liveStreamUseCase.sendJoinedMessage()
                    }
                    // Turning the handler live here makes later `setCanvas` calls use
                    // `setupVideoPreview` instead of `startPreview`.
                    liveStreamHandler.setLiveStreamEnabled(true)
                    // Adds uid 0 for the host's own feed. If uid 0 was already present, as after a
                    // host `switchRole`, the set is unchanged.
                    val toUpdate = getToUpdateActiveStreams()
                    toUpdate.add(0)
                    Timber.d("_activeVideoStreams onJoinState")
                    _activeVideoStreams.value = toUpdate
                    _onJoinSuccess.value = true
                    token.data.provider?.let {
                        if(!SUPPORTED_STREAM_PROVIDERS.contains(it)){
                            showUpdatePrompt()
                        }
                    }
                    offerUiEvent.invoke(UiEvent.Loading(false))
                }else{
                    offerUiEvent.invoke(UiEvent.Loading(false))
                    offerUiEvent.invoke(LiveShowViewModel.UiEvent.ShowAlertV2(StandardDialog(StringResOnly(R.string.posh_show_error_host), isCancelable = true)))
                    offerUiEvent.invoke(trackView("cannot_start", "popup"))
                }
            } catch (e: Exception) {
                Timber.d("Exception while joining the channel $e")
                offerUiEvent.invoke(UiEvent.Loading(false))
                // Channel failures and other errors both map through `errorMapping`, but only
                // `handleError` first tries the server's user message.
                if (e is LiveStreamException){
                    handleChannelError()
                }
                else
                    handleError(e)
            }
        }
    }
    /**
     * Reflects the handler's state, which this class sets to false in `init` and to true after a
     * successful `startStreaming`.
     */
    fun isLiveStreamEnabled(): Boolean {return liveStreamHandler.isActive() }
    /**
     * Asks the UI to attach a canvas for uid 0, the local stream.
     */
    fun showPreView() {
        offerUiEvent(LiveShowViewModel.UiEvent.SetCanvas(0))
    }
    fun stopPreview() {
        liveStreamHandler.stopPreview()
    }
    fun switchCamera(){
        liveStreamHandler.switchCamera()
    }
    fun muteLocalAudio(state:Boolean){
        liveStreamHandler.muteHostAudio(state)
    }
    fun muteRemoteAudio(state:Boolean){
        liveStreamHandler.enableRemoteAudio(state)
    }
    fun muteLocalVideo(state:Boolean){
        liveStreamHandler.enableLocalVideo(state)
    }


    /**
     * Every token request sends the supported provider list, so the server can choose a provider;
     * the returned `provider` is still checked after each join.
     */
    override suspend fun getToken(): Token { return liveStreamRepository.getStreamToken(showId,showUserId,SUPPORTED_STREAM_PROVIDERS) }
    /**
     * Uses `isHost` at the time of the error. For example, after a viewer switches to host, a
     * failure reports "cannot_start" with the host string.
     */
    override fun handleError(exception: Exception) {
        Timber.d("Exception  $exception")
        offerUiEvent(UiEvent.Loading(false))
        val dravaDorException = DravadorExceptionUtils.toDravadorException(exception)
        val (msg, errorCode) = errorMapping(isHost = isHost)
        dravaDorException.exceptionDetails.errorBody?.userMessage?.let {
            setErrorState(StringOnly(it), errorCode)
        }?: kotlin.run {
            setErrorState(msg, errorCode)
        }
    }


    /**
     * Never looks at a server message and always uses the role-based fallback pair.
     */
    override fun handleChannelError() {
        val (msg, errorCode) = errorMapping(isHost = isHost)
        setErrorState(msg, errorCode)
    }

    /**
     * Returns the fallback message together with the tracking code for the role: host gives
     * "cannot_start" and viewer gives "unable_to_join".
     */
    private fun errorMapping(isHost: Boolean): Pair<StringResOnly, String> {
        return if (isHost) {
            StringResOnly(R.string.posh_show_error_host) to "cannot_start"
        } else {
            StringResOnly(R.string.posh_show_error_viewer) to "unable_to_join"
        }
    }

    fun release() {
        liveStreamHandler.leaveChannel()
    }
    fun destroy(){
        liveStreamHandler.destroy()
    }
    fun disableVideo(){
        liveStreamHandler.disableVideoModule()
    }

    /**
     * Passes the inverse of the canvas's current `foreground` flag, so each call toggles that
     * uid's placement.
     */
    fun switchViews(viewCanvas : Canvas.ViewCanvas, isInPip : Boolean = false) {
        liveStreamHandler.switchConfig(viewCanvas.uId, !viewCanvas.foreground,isInPip)
    }

    /**
     * Returns null when the handler has no user id for that stream uid.
     */
    fun getPmUserId(uId: Int) : String?{
        return liveStreamHandler.getPmUserId(uId)
    }

    fun enableAudio(){
        liveStreamHandler.enableAudio()
    }

    companion object{
        const val USER_ID = "USER_ID"
        const val SHOW_ID = "SHOW_ID"
        /**
         * Used both to request a token and to decide after a join whether the update prompt is
         * needed.
         */
        val SUPPORTED_STREAM_PROVIDERS = listOf("ag")
    }
}

/*
 * Exposes Pinterest board settings and account unlinking to a screen as two LiveData streams of UI
 * states. At construction, settings come from the session cache if it has them; otherwise they are
 * fetched from the user repository, which also refreshes the cache. Each operation posts Loading
 * first, runs its repository work on the injected dispatcher, and then posts Success or Error from
 * viewModelScope.
 */
package com.dravador.ui.fragments.social.networks.pinterest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.data.models.toOld
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.v2.external.ExternalRepository
import com.dravador.repository.v2.user.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PinterestBoardSettingsViewModel(
    private val userId: String,
    private val sessionStore: SessionStore,
    private val externalRepositoryV2: ExternalRepository,
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Written only with .value, from init or from viewModelScope after withContext returns, so
     * every write happens on the scope's main context rather than on the IO dispatcher.
     */
    private val _uiModelLiveData = MutableLiveData<BoardSettingsUiModel>()
    val uiModelLiveData: LiveData<BoardSettingsUiModel> = _uiModelLiveData

    private val _unlinkUiLiveData = MutableLiveData<UnlinkAccountUiModel>()
    val unlinkUiLiveData: LiveData<UnlinkAccountUiModel> = _unlinkUiLiveData

    init {
        // check if we have them in session
        sessionStore.userSettings.value.pinterestSettings?.let { pinterestSettings ->
            _uiModelLiveData.value = BoardSettingsUiModel.Success(pinterestSettings.toOld())
        } ?: run {
            loadSettings()
        }
    }

    /**
     * Refresh Settings
     */
    fun loadSettings() {
        _uiModelLiveData.value = BoardSettingsUiModel.Loading
        viewModelScope.launch {
            val result = withContext(ioDispatcher) {
                try {
                    val pinterestSettings = userRepository.getPinterestSettings(userId)
                    // The cache is updated before the result is posted, so any new instance of
                    // this view model reads these settings in init.
                    sessionStore.updatePinterestSettings(pinterestSettings)
                    BoardSettingsUiModel.Success(pinterestSettings.toOld())
                } catch (ex: Exception) {
                    // Any failure, including one from the cache update, becomes an Error whose
                    // title uses the load-settings string.
                    BoardSettingsUiModel.Error(
                        ex
                            .toDravadorException()
                            .toUiErrorData(
                                titleFormat = StringResOnly(R.string.error_load_settings)
                            )
                    )
                }
            }
            _uiModelLiveData.value = result
        }
    }

    /**
     * Unlink the pinterest account from the current user
     */
    fun unlinkPinterest() {
        _unlinkUiLiveData.value = UnlinkAccountUiModel.Loading
        viewModelScope.launch {
            _unlinkUiLiveData.value = withContext(ioDispatcher) {
                try {
                    externalRepositoryV2.unlinkExternalService(
                        userId,
                        "pn_v2"
                    )
                    // Session info is cleared only after the remote unlink returns without
                    // throwing; on failure the cached Pinterest data stays.
                    sessionStore.clearPinterestInfo()
                    UnlinkAccountUiModel.Success
                } catch (ex: Exception) {
                    UnlinkAccountUiModel.Error(
                        ex
                        .toDravadorException()
                        .toUiErrorData())
                }
            }
        }
    }
}

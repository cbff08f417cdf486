/*
 * A view model that starts Facebook and Twitter connections and turns the connection manager's
 * status stream into loading, connected and error UI events. The click handlers call connect on
 * the shared ExternalServiceConnectionManager, and connectionManagerStatus re-emits that manager's
 * serviceInfo, raising events for each status as it passes. Those side effects are added with
 * onEach, so they run only while something collects connectionManagerStatus; a screen that uses
 * the click handlers must also collect it to learn the outcome. Factory builds the model from a
 * FragmentComponent.
 */
package com.dravador.ui.fragments.people

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner

import com.dravador.application.di.FragmentComponent
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.DravadorExceptionUtils.toDravadorException
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.environment.Environment
import com.dravador.models.external.FacebookInfo
import com.dravador.models.external.isConnected
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalConnectorStatus
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceConnectionManager
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.share.settings.ShareSettingsUiEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

class LegacySocialConnectorWrapper(
    internal val externalServiceConnectionManager: ExternalServiceConnectionManager,
    private val environment: Environment
): BaseViewModel() {
    class Factory(
        private val fragmentComponent: FragmentComponent,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        args: Bundle?
    ) :
        AbstractSavedStateViewModelFactory(savedStateRegistryOwner, args) {
            /**
             * Builds the wrapper from the component's connection manager and environment; key,
             * modelClass and handle are not used, and the result is cast to T whatever class was
             * requested.
             */
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return LegacySocialConnectorWrapper(
                    fragmentComponent.externalConnectionsManager,
                    fragmentComponent.environment
                ) as T
            }

        }

    /**
     * Raised when the manager reports Success for that service, and for Facebook also when the
     * account is already connected at click time.
     */
    object LegacyFacebookConnected: UiEvent
    object LegacyTwitterConnected: UiEvent

    /**
     * Each status maps to events: Success, Cancelled and Error clear loading, Connecting shows it,
     * and any other status passes through with no event.
     */
    val connectionManagerStatus: Flow<ExternalConnectorStatus> = externalServiceConnectionManager.serviceInfo.onEach { serviceStatus ->
        when (serviceStatus) {
            is ExternalConnectorStatus.Success -> {
                offerUiEvent(UiEvent.Loading(false))
                // A Success for any service other than Facebook or Twitter only clears loading.
                when (serviceStatus.serviceId) {
                    ExternalServiceId.FACEBOOK -> {
                        offerUiEvent(LegacyFacebookConnected)
                    }
                    ExternalServiceId.TWITTER -> offerUiEvent(LegacyTwitterConnected)
                    else -> {}

                }
            }

            is ExternalConnectorStatus.Connecting -> {
                offerUiEvent(UiEvent.Loading())
            }

            is ExternalConnectorStatus.Cancelled -> {
                offerUiEvent(UiEvent.Loading(false))
            }
            is ExternalConnectorStatus.Error -> {
                offerUiEvent(UiEvent.Loading(false))
                // The status exception is converted to the app's exception type and then to error
                // data before it reaches the UI.
                offerUiEvent(
                    ShareSettingsUiEvent.Error(
                        toDravadorException(
                            serviceStatus.exception
                        ).toBaseErrorData()
                    )
                )
                Timber.e(serviceStatus.exception,"Facebook connection failed")
            }

            else -> {}
        }

    }

    /**
     * An already connected account only raises LegacyFacebookConnected, with no call to the
     * manager; otherwise loading is shown and connect is called with the required permissions.
     */
    fun handleFacebookClick(facebookInfo: FacebookInfo, requiredPermissions: Int) {
        viewModelScope.launch {
            try {
                val connectorInfo = ConnectorInfo.FacebookConnectorInfo(requiredPermissions)
                if(facebookInfo.isConnected()) {
                    offerUiEvent(LegacyFacebookConnected)
                } else {
                    offerUiEvent(UiEvent.Loading())
                    externalServiceConnectionManager.connect(connectorInfo)
                }

            } catch (e: Exception) {
                offerUiEvent(
                    ShareSettingsUiEvent.Error(
                        toDravadorException(
                            e
                        ).toBaseErrorData()
                    )
                )
            } finally {
                // Runs on every path, so loading is cleared once connect returns or throws,
                // independently of the Cancelled, Error or Success statuses that also clear it.
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    /**
     * Unlike the Facebook path, there is no already-connected check; every click builds Twitter
     * connector info from the environment and calls connect.
     */
    fun handleTwitterClick() {
        viewModelScope.launch {
            try {
                val connectorInfo = ConnectorInfo.TwitterConnectorInfo(
                    environment
                )
                offerUiEvent(UiEvent.Loading())
                externalServiceConnectionManager.connect(connectorInfo)

            } catch (e: Exception) {
                offerUiEvent(
                    ShareSettingsUiEvent.Error(
                        toDravadorException(e).toBaseErrorData()
                    )
                )
            } finally {
                // Loading is cleared even when connect throws, after the error event has been
                // raised.
                offerUiEvent(UiEvent.Loading(false))
            }
        }

    }

}

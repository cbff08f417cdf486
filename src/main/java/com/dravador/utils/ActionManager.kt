/*
 * Provides an app-wide channel that carries one-shot UI actions to every container activity
 * listening on it. Any code calls sendAction; each activity starts listenAction from its own
 * lifecycle scope, and each activity decides by its type and picture-in-picture mode whether to
 * finish, open a fragment or set a commerce result. Handled launch actions are followed by a null
 * emission.
 */
package com.dravador.utils

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.payment.v2.CommerceActivity
import com.dravador.payment.v2.CommerceMode
import com.dravador.ui.PMContainerActivity
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@SingleIn(AppComponent::class)
class ActionManager @Inject constructor() {
    /**
     * With no replay, a listener that starts late never sees earlier actions; the one-slot buffer
     * with DROP_OLDEST lets tryEmit always succeed, keeping only the newest pending action.
     */
    private val _actionFlow = MutableSharedFlow<Action?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val actionFlow: SharedFlow<Action?> = _actionFlow.asSharedFlow()

    fun sendAction(action: Action?) {
        _actionFlow.tryEmit(action)
    }

    /**
     * As a member extension, it can only be called where an ActionManager is in scope, for example
     * inside with(actionManager); collection stops when the activity's lifecycle scope ends.
     */
    fun PMContainerActivity.listenAction() {
        lifecycleScope.launch {
            // collectLatest cancels unfinished handling when a newer value arrives, so the null
            // sent after a launch also cancels other activities still waiting in whenResumed for
            // the same action.
            actionFlow.collectLatest { action ->
                when {
                    //if this is the commerce activity, finish it. If not,
                    // just pass through
                    this@listenAction is CommerceActivity -> {
                        if (action is Action.FinishCommerceActivity) finish()
                    }
                    // Because the commerce check comes first, a CommerceActivity never reaches
                    // this or the launch branches.
                    action is Action.FinishPictureInPictureActivity && isInPictureInPictureMode -> {
                        finish()
                    }
                    // Activities in picture-in-picture mode skip launches, leaving them to the
                    // activities in normal mode.
                    action is Action.LaunchFragment
                            && !isInPictureInPictureMode -> {
                        // Suspends until this activity is resumed before opening the fragment.
                        whenResumed {
                            launchFragmentDelayed(
                                action.dataForFragment,
                                action.fragmentClass,
                                action.data
                            )
                            sendAction(null)
                        }
                    }
                    action is Action.LaunchCommerce
                            && !isInPictureInPictureMode -> {
                        setCommerceResult(action.fragmentIdentifier, action.mode)
                        sendAction(null)
                    }
                    else -> {}
                }
            }
        }
    }

    sealed interface Action {
        class LaunchFragment(
            val dataForFragment: Bundle?,
            val fragmentClass: Class<*>?,
            val data: Any?
        ) : Action

        class LaunchCommerce(
            val fragmentIdentifier: UUID,
            val mode: CommerceMode
        ): Action

        object FinishCommerceActivity: Action

        object FinishPictureInPictureActivity: Action
    }
}

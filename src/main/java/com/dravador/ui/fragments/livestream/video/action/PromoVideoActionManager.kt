/*
 * Runs the promo video steps one at a time in a single coroutine, in the order they are sent, as
 * the listing editor's ActionManager does for listings. Performing CreateVideoIds queues the whole
 * flow behind it. A step whose state is not reached yet waits at the head of the queue; a network
 * failure freezes the state in Failed and reports a KickQueue that retries the failed step.
 */
package com.dravador.ui.fragments.livestream.video.action

import com.dravador.ui.fragments.livestream.video.action.handlers.ActionHandler
import com.dravador.ui.fragments.livestream.video.models.Action
import com.dravador.ui.fragments.livestream.video.models.Action.KickQueue
import com.dravador.ui.fragments.livestream.video.models.Action.TransientAction
import com.dravador.ui.fragments.livestream.video.models.PromoVideoActionEvent
import com.dravador.ui.fragments.livestream.video.models.PromoVideoState
import java.io.IOException
import java.util.ArrayDeque
import java.util.Queue
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class PromoVideoActionManager(
    private val handlerMap: Map<KClass<out Action>, ActionHandler>,
    backgroundScope: CoroutineScope
) {
    private val queue: Queue<Action> = ArrayDeque()
    private val actionChannel = Channel<Action>(capacity = 1000)
    private val _eventChannel = Channel<PromoVideoActionEvent>()

    /**
     * consumeAsFlow allows only one collector.
     */
    val eventChannel: Flow<PromoVideoActionEvent> = _eventChannel.consumeAsFlow()

    private val stateFlow = MutableStateFlow<PromoVideoState>(PromoVideoState.Init)

    init {
        backgroundScope.launch {
            for (action in actionChannel) {
                if (action is TransientAction.CreateVideoIds) {
                    // A new flow starts from the beginning and replaces any steps still queued.
                    stateFlow.value = PromoVideoState.Init
                    queue.removeAll { it is TransientAction }
                }
                queue.offer(action)
                drainQueue()
            }
        }
    }

    fun perform(action: Action) {
        when (action) {
            is KickQueue -> {
                stateFlow.value = action.state
                actionChannel.trySend(action)
            }

            is TransientAction.CreateVideoIds -> {
                actionChannel.trySend(action)
                actionChannel.trySend(TransientAction.UpdateShow(action.showDetails, action.videoFormModel))
                actionChannel.trySend(TransientAction.EnqueueWorker(action.showDetails))
                actionChannel.trySend(TransientAction.FlowCompletion(action))
            }

            else -> {
                val stateVal = stateFlow.value
                if (stateVal is PromoVideoState.Failed) {
                    stateFlow.value = stateVal.prevState
                }
                actionChannel.trySend(action)
            }
        }
    }

    private suspend fun drainQueue() {
        while (queue.isNotEmpty()) {
            val action = requireNotNull(queue.peek())
            val state = stateFlow.value
            try {
                val handler = requireNotNull(handlerMap[action::class])
                if (!handler.canRun(state)) {
                    Timber.i("Promo video step ${action.javaClass} waits, state is ${state.javaClass}")
                    return
                }
                _eventChannel.send(PromoVideoActionEvent.Performing(action))
                val result = handler.handle(action, state)
                queue.poll()
                stateFlow.value = state + result
                _eventChannel.send(PromoVideoActionEvent.Result(result, action))
            } catch (e: IOException) {
                Timber.e(e, "Failed on ${action.javaClass}")
                handleException(e, action, state)
                return
            } catch (e: HttpException) {
                Timber.e(e, "Failed on ${action.javaClass}")
                handleException(e, action, state)
                return
            }
        }
    }

    private suspend fun handleException(exception: Exception, action: Action, currentState: PromoVideoState) {
        stateFlow.value = PromoVideoState.Failed(currentState)
        _eventChannel.send(PromoVideoActionEvent.Error(KickQueue(currentState, action), exception))
    }
}

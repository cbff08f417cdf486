/*
 * Runs listing-editor actions one at a time, in the order given, and reports each step as an
 * event. perform() turns a request into one or more actions on a buffered channel, and a single
 * background coroutine moves each one into a queue and drains it. Each queued action runs through
 * the handler registered for its exact class, against the current editor state held in stateFlow,
 * and the result is merged back into that state. If a handler cannot run yet, or fails with an I/O
 * or HTTP error, the action stays at the head of the queue. A failure also rewinds the state,
 * marks it Failed and sends an error event carrying a KickQueue that can restart the queue.
 */
package com.dravador.listing.editor.v2.action

import com.dravador.listing.editor.v2.action.handlers.ActionHandler
import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.Action.KickQueue
import com.dravador.listing.editor.v2.models.Action.TransientAction
import com.dravador.listing.editor.v2.models.Action.TransientAction.CreateVideo
import com.dravador.listing.editor.v2.models.Action.TransientAction.FlowCompletion
import com.dravador.listing.editor.v2.models.Action.TransientAction.ImplicitShare
import com.dravador.listing.editor.v2.models.Action.TransientAction.PublishListing
import com.dravador.listing.editor.v2.models.Action.TransientAction.SaveDraft
import com.dravador.listing.editor.v2.models.Action.TransientAction.UpdateListing
import com.dravador.listing.editor.v2.models.ActionEvent
import com.dravador.listing.editor.v2.models.ListingEditorState
import com.dravador.listing.editor.v2.models.ListingEditorState.Failed
import com.dravador.listing.editor.v2.models.ListingEditorState.Init
import java.io.IOException
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

/**
 * Handlers are found by the action's exact runtime class, so a subclass needs its own entry, and
 * KickQueue needs one too.
 */
class ActionManager(private val handlerMap: Map<KClass<out Action>, ActionHandler>, backgroundScope: CoroutineScope) {
    private val queue: Queue<Action> = ConcurrentLinkedQueue()
    /**
     * trySend never suspends, so perform can be called from non-suspending code; this buffer holds
     * up to 1000 actions until the loop takes them.
     */
    private val actionChannel = Channel<Action>(capacity = 1000)
    /**
     * This channel has no buffer, so each send in drainQueue waits until a collector receives it,
     * which pauses draining while nobody collects eventChannel.
     */
    private val _eventChannel = Channel<ActionEvent>()

    val eventChannel: Flow<ActionEvent> = _eventChannel.consumeAsFlow()

    private val stateFlow = MutableStateFlow<ListingEditorState>(Init)

    init {
        // Only one coroutine drains the queue, so handlers never run at the same time.
        backgroundScope.launch {
            for (action in actionChannel) {
                Timber.i("Offering to queue $action, ${queue.size}")
                queue.offer(action)
                // The queue is drained after every new action, so an action left at the head by an
                // earlier halt is retried before the new one.
                drainQueue()
            }
        }
    }

    fun perform(action: Action) {
        when (action) {
            is KickQueue -> {
                // The state is set here, before the kick is queued, so the retried head action
                // sees the state carried by the kick.
                stateFlow.value = action.state
                actionChannel.trySend(action)
            }

            is TransientAction.CreateListing -> {

                //If the editor is in a failed state, put back the state that preceded the failure.

                val stateVal = stateFlow.value
                if (stateVal is Failed) {
                    stateFlow.value = stateVal.prevState
                }

                //Clear out any other queued transient actions before enqueueing this flow.

                queue.removeAll { it is TransientAction }
                // The flow is sent as five actions that run in this order: CreateListing,
                // CreateVideo, UpdateListing, PublishListing and FlowCompletion. The removeAll
                // above only clears actions already in the queue, not ones still waiting in the
                // channel.
                actionChannel.trySend(action)
                actionChannel.trySend(CreateVideo(action.formModel))
                actionChannel.trySend(
                    UpdateListing(action.formModel, action.isListingCertified)
                )
                actionChannel.trySend(
                    PublishListing(action.formModel, action.partyIds, action.implicitShareIds, action.isListingCertified)
                )
                actionChannel.trySend(FlowCompletion(action))
            }

            is TransientAction.EditListing -> {
                val stateVal = stateFlow.value
                if (stateVal is Failed) {
                    stateFlow.value = stateVal.prevState
                }
                queue.removeAll { it is TransientAction }
                // This follows the create flow, except that ImplicitShare takes the place of
                // PublishListing.
                actionChannel.trySend(action)
                actionChannel.trySend(CreateVideo(action.formModel))
                actionChannel.trySend(
                    UpdateListing(action.formModel, action.isListingCertified)
                    )
                actionChannel.trySend(
                    ImplicitShare(action.partyIds, action.implicitShareIds, action.isListingCertified)
                )
                actionChannel.trySend(FlowCompletion(action))
            }

            is TransientAction.CreateDraft -> {
                val stateVal = stateFlow.value
                if (stateVal is Failed) {
                    stateFlow.value = stateVal.prevState
                }

                queue.removeAll { it is TransientAction }
                actionChannel.trySend(action)
                actionChannel.trySend(CreateVideo(action.formModel))
                actionChannel.trySend(
                    UpdateListing(action.formModel, false)
                )
                // Drafts run UpdateListing with the certified flag set to false and finish with
                // SaveDraft instead of publishing.
                actionChannel.trySend(SaveDraft(action.incrementCounter))
                actionChannel.trySend(FlowCompletion(action))
            }

            else -> {
                //Restore the editor state if it was previously frozen due to an error.
                val stateVal = stateFlow.value
                if (stateVal is Failed) {
                    stateFlow.value = stateVal.prevState
                }
                // Other actions are added to the end of the queue without clearing it.
                actionChannel.trySend(action)
            }
        }
    }

    private suspend fun drainQueue() {
        while (queue.isNotEmpty()) {
            // The action is only peeked here, so it stays queued until its handler returns a
            // result.
            val action = requireNotNull(queue.peek())
            val state = stateFlow.value
            try {
                Timber.i("Start------------------------------")
                Timber.i("Action peeked ${action.javaClass}")
                val handler = requireNotNull(handlerMap[action::class])
                // Returning here stops the whole queue, so actions behind the head wait even if
                // they could run.
                if (!handler.canRun(state)) {
                    Timber.i("Broke up on ${action.javaClass} as state is ${state.javaClass}")
                    return
                }
                _eventChannel.send(ActionEvent.Performing(action))
                val result = handler.handle(action, state)
                // The action is removed only after handle returns, so an exception leaves it at
                // the head for a retry.
                queue.poll()
                stateFlow.value = state + result
                _eventChannel.send(ActionEvent.Result(result, action))
                Timber.i("Action Done ${action.javaClass}")
            } catch (e: IOException) {
                Timber.e(e, "Failed on ${action.javaClass}")
                handleException(e, action, state)
                return
            } catch (e: HttpException) {
                Timber.e(e, "Failed on ${action.javaClass}")
                handleException(e, action, state)
                return
            } finally {
                Timber.i("End------------------------------")
            }
        }
    }

    private suspend fun handleException(exception: Exception, action: Action, currentState: ListingEditorState) {
        //Rewind and freeze the editor state if there is an error.
        val kick = KickQueue(currentState, action)
        // The state is rewound from the snapshot taken before the failed action. The kick still
        // carries the state from before the rewind, so performing it puts that state back and
        // retries the same action.
        val state = currentState.rewind()
        stateFlow.value = Failed(state)
        _eventChannel.send(ActionEvent.Error(kick, exception))
    }
}

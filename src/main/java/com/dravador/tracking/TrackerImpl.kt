/*
 * Records tracking events and uploads them in batches, sending every request through one bounded
 * task queue. Calls to track and flush, and every tick of the flush ticker, add tasks to the
 * queue. A single consumer coroutine on the app scope handles them one at a time: an add becomes a
 * stored event, and a flush uploads everything stored. Since that consumer is the only reader,
 * adds and flushes never overlap, so no new event can arrive between reading the store and
 * clearing it.
 *
 * Converts each variant of the sealed EventDetail model into the one flat EventDetails record used
 * for tracking. The public extension picks the variant with an exhaustive when. It then passes
 * only the fields that variant carries to a single private builder, whose every parameter except
 * type defaults to null. Each resulting EventDetails therefore holds a type plus the few fields of
 * its source variant, and all its other fields stay null.
 */
package com.dravador.tracking

import com.dravador.di.qualifier.App
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.models.tracking.ElementType
import com.dravador.models.tracking.Event
import com.dravador.models.tracking.EventContainer
import com.dravador.models.tracking.EventDetail
import com.dravador.models.tracking.EventDetails
import com.dravador.models.tracking.Request
import com.dravador.repository.v2.tracking.TrackingRepository
import com.dravador.tracking.model.TrackingInput
import com.dravador.tracking.provider.TrackingParameters
import com.dravador.tracking.provider.TrackingParametersProvider
import com.dravador.tracking.storage.TrackingStore
import com.dravador.tracking.utils.FlushTicker
import com.dravador.tracking.utils.TimeUtils
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@ContributesBinding(AppComponent::class)
@SingleIn(AppComponent::class)
class TrackerImpl @Inject constructor(
    @App scope: CoroutineScope,
    flushTicker: FlushTicker,
    private val trackingRepository: TrackingRepository,
    private val trackingParametersProvider: TrackingParametersProvider,
    private val trackingStore: TrackingStore,
    private val timeUtils: TimeUtils
) : Tracker {

    // Bounded queue; trySend drops tasks instead of suspending when it is full.
    private val tasks = Channel<Task>(capacity = 500)

    /**
     * Both collectors run on the injected scope for as long as it lives; ticks only enqueue a
     * flush, so timed uploads stay serialized with adds.
     */
    init {
        flushTicker
            .ticker
            .onEach { tasks.trySend(Task.Flush) }
            .launchIn(scope)
        // Each task's suspending work finishes before the next task is taken, so events are stored
        // in the order they were sent.
        tasks
            .consumeAsFlow()
            .onEach { task ->
                try {
                    when (task) {
                        is Task.Add -> trackingStore.add(toEvent(task.trackingInput))
                        Task.Flush -> flushAll()
                    }
                } catch (ce: CancellationException) {
                    throw ce
                } catch (ee: Exception) {
                    Timber.e(TrackerException(ee), "Task failed")
                }
            }.launchIn(scope)
    }

    override fun track(trackingInput: TrackingInput) {
        tasks.trySend(Task.Add(trackingInput))
    }

    override fun flush() {
        tasks.trySend(Task.Flush)
    }

    /**
     * Sending a flush with an empty store makes no request at all.
     */
    private suspend fun flushAll() {
        val events = trackingStore.getAll()
        if (events.isEmpty()) {
            return
        }
        try {
            val eventsContainer = events.getEventsContainer()
            trackingRepository.trackEvent(eventsContainer)
            // Deletion happens only after the upload returns; if building or sending throws, the
            // stored events remain and the next flush resends them with any added since.
            trackingStore.deleteAll()
        } catch (ee: Exception) {
            val exception = TrackerException(ee)
            Timber.e(exception, "Flush failed")
        }
    }

    /**
     * Flush is a singleton because it carries no data, while Add wraps one input.
     */
    private sealed class Task {
        object Flush : Task()
        data class Add(val trackingInput: TrackingInput) : Task()
    }

    /**
     * Device and app fields come from the parameters at flush time, and the request time is the
     * flush moment in epoch seconds, while each event keeps its own at value.
     */
    private suspend fun List<Event>.getEventsContainer(): EventContainer {
        // first() takes one snapshot of the current parameters instead of following later updates.
        val params = trackingParametersProvider.get().first()
        val device = params.device
        val app = params.app

        return EventContainer(
            device = com.dravador.models.tracking.Device(
                id = device.id,
                os = device.operatingSystem,
                osVersion = device.operatingSystemVersion,
                brand = device.brand,
                model = device.model
            ),
            app = com.dravador.models.tracking.App(version = app.version, type = app.platform),
            request = Request(timeUtils.now().epochSecond.toDouble()),
            version = "0.3",
            events = this
        )
    }

    /**
     * Visitor, market and domain are captured when the task is handled, not at flush; user is set
     * only for UserTrackingParameters, with only for EventWith inputs, and duplicate action names
     * in properties keep the last property.
     */
    private suspend fun toEvent(trackingInput: TrackingInput): Event {
        val params = trackingParametersProvider.get().first()
        return Event(
            at = trackingInput.at,
            visitor = params.visitorId,
            user = (params as? TrackingParameters.UserTrackingParameters)?.userId,
            action = trackingInput.action,
            globalMarket = params.globalMarket,
            localMarket = params.localMarket,
            domain = params.localViewingDomain,
            directObject = trackingInput.directObject.toEventDetail(),
            on = trackingInput.on?.toEventDetail(),
            with = (trackingInput as? TrackingInput.EventWith)?.with?.map { it.toEventDetail() },
            properties = trackingInput.properties?.associate { it.actionName to it.property }
        )
    }
}

/**
 * The when is an expression with no else branch, so a new EventDetail variant will not compile
 * until a branch is added here. Named arguments decide which fields are filled. For example,
 * Screen sends screenType, name and tab. Widget and With both send only type and name, so the two
 * give identical records when their values match.
 */
internal fun EventDetail.toEventDetail() =
    when (this) {
        is EventDetail.Action -> mapEventDetail(
            type = type,
            name = name,
            elementType = elementType,
        )
        is EventDetail.DeviceAttestation -> mapEventDetail(
            type = type,
            provider = provider,
            status = status,
            errorKey = errorKey,
        )
        is EventDetail.Media -> mapEventDetail(
            type = type,
            autoplay = autoplay,
            duration = duration,
            durationWatched = durationWatched,
            mediaType = mediaType,
            percentageWatched = percentageWatched,
            position = position,
            seen = seen,
            userId = userId,
            audio = audio,
        )
        is EventDetail.Notification -> mapEventDetail(
            type = type,
            notificationType = notificationType,
            feature = feature,
        )
        is EventDetail.Screen -> mapEventDetail(
            type = type,
            screenType = screenType,
            name = name,
            tab = tab,
        )
        is EventDetail.ShareWithId -> mapEventDetail(
            type = type,
            id = id,
            url = url,
        )
        is EventDetail.ShareWithName -> mapEventDetail(
            type = type,
            name = name,
            url = url,
        )
        is EventDetail.Widget -> mapEventDetail(
            type = type,
            name = name,
        )
        is EventDetail.With -> mapEventDetail(
            type = type,
            name = name,
        )
    }

/**
 * EventDetails is built only here. Every optional field defaults to null, so a call that names
 * only type and name returns a record whose other nineteen fields are null.
 */
private fun mapEventDetail(
    type: String,
    screenType: ElementType? = null,
    name: String? = null,
    tab: String? = null,
    elementType: ElementType? = null,
    id: String? = null,
    url: String? = null,
    notificationType: ElementType? = null,
    feature: String? = null,
    autoplay: Boolean? = null,
    duration: Float? = null,
    durationWatched: Float? = null,
    mediaType: Float? = null,
    percentageWatched: Float? = null,
    position: Int? = null,
    seen: Boolean? = null,
    userId: String? = null,
    audio: String? = null,
    provider: String? = null,
    status: String? = null,
    errorKey: String? = null,
) = EventDetails(
    type = type,
    screenType = screenType,
    name = name,
    tab = tab,
    elementType = elementType,
    id = id,
    url = url,
    notificationType = notificationType,
    feature = feature,
    autoplay = autoplay,
    duration = duration,
    durationWatched = durationWatched,
    mediaType = mediaType,
    percentageWatched = percentageWatched,
    position = position,
    seen = seen,
    userId = userId,
    audio = audio,
    provider = provider,
    status = status,
    errorKey = errorKey,
)

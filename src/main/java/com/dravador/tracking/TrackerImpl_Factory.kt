/*
 * A Dagger Factory that builds TrackerImpl from six Providers of its dependencies. The constructor
 * only stores the Providers, and nothing is resolved until get() is called. Each get() call asks
 * every Provider for a value and constructs a new TrackerImpl, so whether dependencies are shared
 * depends on what each Provider returns. The companion's create wraps Providers in a factory, and
 * newInstance builds a TrackerImpl directly from values that are already resolved.
 */
package com.dravador.tracking

import com.dravador.repository.v2.tracking.TrackingRepository
import com.dravador.tracking.provider.TrackingParametersProvider
import com.dravador.tracking.storage.TrackingStore
import com.dravador.tracking.utils.FlushTicker
import com.dravador.tracking.utils.TimeUtils
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Turns off warnings for the naming, visibility and deprecation patterns in this class. It has no
 * effect at runtime.
 */
@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "FunctionName", "RedundantVisibilityModifier", "PrivatePropertyName", "RedundantVisibilityModifier", "JavadocBlankLines", "DEPRECATION", "Deprecation"]
)
public class TrackerImpl_Factory : Factory<TrackerImpl> {
  private val scope: Provider<CoroutineScope>

  private val flushTicker: Provider<FlushTicker>

  private val trackingRepository: Provider<TrackingRepository>

  private val trackingParametersProvider: Provider<TrackingParametersProvider>

  private val trackingStore: Provider<TrackingStore>

  private val timeUtils: Provider<TimeUtils>

  public constructor(
    scope: Provider<CoroutineScope>,
    flushTicker: Provider<FlushTicker>,
    trackingRepository: Provider<TrackingRepository>,
    trackingParametersProvider: Provider<TrackingParametersProvider>,
    trackingStore: Provider<TrackingStore>,
    timeUtils: Provider<TimeUtils>,
  ) {
    this.scope = scope
    this.flushTicker = flushTicker
    this.trackingRepository = trackingRepository
    this.trackingParametersProvider = trackingParametersProvider
    this.trackingStore = trackingStore
    this.timeUtils = timeUtils
  }

  /**
   * The argument order must match newInstance and the TrackerImpl constructor: scope, ticker,
   * repository, parameters provider, store, then time utilities.
   */
  public override fun `get`(): TrackerImpl = newInstance(
      scope.get(),
      flushTicker.get(),
      trackingRepository.get(),
      trackingParametersProvider.get(),
      trackingStore.get(),
      timeUtils.get()
  )

  public companion object {
    @JvmStatic
    public fun create(
      scope: Provider<CoroutineScope>,
      flushTicker: Provider<FlushTicker>,
      trackingRepository: Provider<TrackingRepository>,
      trackingParametersProvider: Provider<TrackingParametersProvider>,
      trackingStore: Provider<TrackingStore>,
      timeUtils: Provider<TimeUtils>,
    ): TrackerImpl_Factory = TrackerImpl_Factory(scope, flushTicker, trackingRepository,
        trackingParametersProvider, trackingStore, timeUtils)

    // Builds a TrackerImpl from concrete dependencies without Providers. get() delegates here, so
    // construction happens in one place.
    @JvmStatic
    public fun newInstance(
      scope: CoroutineScope,
      flushTicker: FlushTicker,
      trackingRepository: TrackingRepository,
      trackingParametersProvider: TrackingParametersProvider,
      trackingStore: TrackingStore,
      timeUtils: TimeUtils,
    ): TrackerImpl = TrackerImpl(scope, flushTicker, trackingRepository, trackingParametersProvider,
        trackingStore, timeUtils)
  }
}

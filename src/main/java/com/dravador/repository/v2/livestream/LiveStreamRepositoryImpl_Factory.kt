/*
 * Builds LiveStreamRepositoryImpl for Dagger from five Provider-wrapped dependencies: two
 * livestream services, an upload service, a ContentResolver and a PromoVideoDao. The providers are
 * stored at construction, and get() resolves all five each time it runs, then passes them to
 * newInstance.
 */
package com.dravador.repository.v2.livestream

import android.content.ContentResolver
import com.dravador.local.data.store.shows.PromoVideoDao
import com.dravador.network.livestream.LiveStreamService
import com.dravador.network.livestream.LiveStreamServiceV2
import com.dravador.network.livestream.LivestreamUploadService
import dagger.internal.Factory
import javax.inject.Provider

public class LiveStreamRepositoryImpl_Factory(
  private val liveStreamService: Provider<LiveStreamService>,
  private val liveStreamServiceV2: Provider<LiveStreamServiceV2>,
  private val livestreamUploadService: Provider<LivestreamUploadService>,
  private val contentResolver: Provider<ContentResolver>,
  private val promoVideoDao: Provider<PromoVideoDao>,
) : Factory<LiveStreamRepositoryImpl> {
  /**
   * Each call builds a new LiveStreamRepositoryImpl. Any sharing of the dependencies depends on
   * the providers themselves.
   */
  public override fun `get`(): LiveStreamRepositoryImpl = newInstance(liveStreamService.get(),
      liveStreamServiceV2.get(), livestreamUploadService.get(), contentResolver.get(),
      promoVideoDao.get())

  public companion object {
    // Marked @JvmStatic so Java callers can call it on the class without going through the
    // companion.
    @JvmStatic
    public fun create(
      liveStreamService: Provider<LiveStreamService>,
      liveStreamServiceV2: Provider<LiveStreamServiceV2>,
      livestreamUploadService: Provider<LivestreamUploadService>,
      contentResolver: Provider<ContentResolver>,
      promoVideoDao: Provider<PromoVideoDao>,
    ): LiveStreamRepositoryImpl_Factory  {
      return LiveStreamRepositoryImpl_Factory(liveStreamService, liveStreamServiceV2,
          livestreamUploadService, contentResolver, promoVideoDao)
    }

    // Lets callers that already hold resolved dependencies skip the Provider wrappers. The
    // argument order must match the LiveStreamRepositoryImpl constructor.
    @JvmStatic
    public fun newInstance(
      liveStreamService: LiveStreamService,
      liveStreamServiceV2: LiveStreamServiceV2,
      livestreamUploadService: LivestreamUploadService,
      contentResolver: ContentResolver,
      promoVideoDao: PromoVideoDao,
    ): LiveStreamRepositoryImpl = LiveStreamRepositoryImpl(liveStreamService, liveStreamServiceV2,
        livestreamUploadService, contentResolver, promoVideoDao)
  }
}

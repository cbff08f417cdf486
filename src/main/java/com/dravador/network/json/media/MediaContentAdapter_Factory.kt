/*
 * Builds MediaContentAdapter instances for dependency injection from three Providers, one for each
 * nested content adapter. get asks each Provider for a value at call time, so those Providers
 * decide whether the three adapters are shared or fresh. create only wraps the Providers, and
 * newInstance calls the constructor with adapters that already exist.
 */
package com.dravador.network.json.media

import com.dravador.network.json.media.content.ImageContentAdapter
import com.dravador.network.json.media.content.ThumbnailContentAdapter
import com.dravador.network.json.media.content.VideoContentAdapter
import dagger.internal.Factory
import javax.inject.Provider

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
class MediaContentAdapter_Factory(
  private val videoContentAdapter: Provider<VideoContentAdapter>,
  private val imageContentAdapter: Provider<ImageContentAdapter>,
  private val thumbnailContentAdapter: Provider<ThumbnailContentAdapter>
) : Factory<MediaContentAdapter> {
  /**
   * The Providers are read in constructor order: video, then image, then thumbnail.
   */
  public override fun `get`(): MediaContentAdapter =
      newInstance(videoContentAdapter.get(), imageContentAdapter.get(),
      thumbnailContentAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(
      videoContentAdapter: Provider<VideoContentAdapter>,
      imageContentAdapter: Provider<ImageContentAdapter>,
      thumbnailContentAdapter: Provider<ThumbnailContentAdapter>
    ): MediaContentAdapter_Factory = MediaContentAdapter_Factory(videoContentAdapter,
        imageContentAdapter, thumbnailContentAdapter)

    // Bypasses the Providers, for callers that already hold all three adapters.
    @JvmStatic
    public fun newInstance(
      videoContentAdapter: VideoContentAdapter,
      imageContentAdapter: ImageContentAdapter,
      thumbnailContentAdapter: ThumbnailContentAdapter
    ): MediaContentAdapter = MediaContentAdapter(videoContentAdapter, imageContentAdapter,
        thumbnailContentAdapter)
  }
}

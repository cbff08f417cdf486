/*
 * Builds CpuMessageAdapter instances for Dagger. create wraps providers for the data adapter and
 * the feed-more adapter, and get resolves both and hands them to newInstance, which calls the
 * constructor.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.CpuMessageDataAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class CpuMessageAdapter_Factory(
  private val cpuMessageDataAdapter: Provider<CpuMessageDataAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>,
) : Factory<CpuMessageAdapter> {
  /**
   * No instance is cached here, so each call builds a new adapter from whatever the providers
   * return.
   */
  public override fun `get`(): CpuMessageAdapter =
      newInstance(cpuMessageDataAdapter.get(), feedMoreAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(cpuMessageDataAdapter: Provider<CpuMessageDataAdapter>,
        feedMoreAdapter: Provider<FeedMoreAdapter>): CpuMessageAdapter_Factory =
        CpuMessageAdapter_Factory(cpuMessageDataAdapter, feedMoreAdapter)

    @JvmStatic
    public fun newInstance(cpuMessageDataAdapter: CpuMessageDataAdapter,
        feedMoreAdapter: FeedMoreAdapter): CpuMessageAdapter =
        CpuMessageAdapter(cpuMessageDataAdapter, feedMoreAdapter)
  }
}

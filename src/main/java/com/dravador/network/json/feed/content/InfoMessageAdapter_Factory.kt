/*
 * Builds InfoMessageAdapter instances for Dagger by taking one InfoMessageDataAdapter and one
 * FeedMoreAdapter from their providers on each get call.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.InfoMessageDataAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class InfoMessageAdapter_Factory(
  private val infoMessageDataAdapter: Provider<InfoMessageDataAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>
) : Factory<InfoMessageAdapter> {
  /**
   * Each call asks both providers again, so whether the collaborators are shared between instances
   * depends on how those providers are scoped.
   */
  public override fun `get`(): InfoMessageAdapter = newInstance(
      infoMessageDataAdapter.`get`(),
      feedMoreAdapter.`get`()
  )

  public companion object {
    @JvmStatic
    public fun create(
      infoMessageDataAdapter: Provider<InfoMessageDataAdapter>,
      feedMoreAdapter: Provider<FeedMoreAdapter>
    ): InfoMessageAdapter_Factory = InfoMessageAdapter_Factory(infoMessageDataAdapter,
        feedMoreAdapter)

    // newInstance is the only place the constructor is called, so get and direct callers build the
    // adapter the same way.
    @JvmStatic
    public fun newInstance(infoMessageDataAdapter: InfoMessageDataAdapter, feedMoreAdapter:
        FeedMoreAdapter): InfoMessageAdapter = InfoMessageAdapter(infoMessageDataAdapter,
        feedMoreAdapter)
  }
}

/*
 * Lets Dagger build NavTextAdapter from two providers. create only stores the providers. get
 * resolves them, on each call, and passes the results through newInstance to the constructor.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.NavTextDataAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class NavTextAdapter_Factory(
  private val navTextDataAdapter: Provider<NavTextDataAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>,
) : Factory<NavTextAdapter> {
  /**
   * Whether repeated calls share the same dependency objects depends on how each provider is
   * scoped, not on this factory.
   */
  override fun `get`(): NavTextAdapter =
      newInstance(navTextDataAdapter.`get`(), feedMoreAdapter.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      navTextDataAdapter: Provider<NavTextDataAdapter>,
      feedMoreAdapter: Provider<FeedMoreAdapter>,
    ): NavTextAdapter_Factory = NavTextAdapter_Factory(navTextDataAdapter, feedMoreAdapter)

    @JvmStatic
    public fun newInstance(navTextDataAdapter: NavTextDataAdapter, feedMoreAdapter:
        FeedMoreAdapter): NavTextAdapter = NavTextAdapter(navTextDataAdapter, feedMoreAdapter)
  }
}

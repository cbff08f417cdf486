/*
 * Builds FeedLayoutAdapter for dependency injection; the object holds no state, create returns the
 * object itself, and each get constructs a fresh adapter.
 */
package com.dravador.network.json.feed

import dagger.internal.Factory

public object FeedLayoutAdapter_Factory : Factory<FeedLayoutAdapter> {
  override fun get(): FeedLayoutAdapter = newInstance()

  @JvmStatic
  public fun create(): FeedLayoutAdapter_Factory = this

  @JvmStatic
  public fun newInstance(): FeedLayoutAdapter = FeedLayoutAdapter()
}

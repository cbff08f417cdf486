/*
 * Creates UserProfileAdapter for dependency injection. get resolves a UserInfoDetailsAdapter and a
 * FeedMoreAdapter from their providers and builds the adapter through newInstance. create wraps
 * the two providers in a new factory.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.user.profile.UserInfoDetailsAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class UserProfileAdapter_Factory(
  private val userInfoDetailsAdapter: Provider<UserInfoDetailsAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>,
) : Factory<UserProfileAdapter> {
  public override fun `get`(): UserProfileAdapter = newInstance(userInfoDetailsAdapter.`get`(),
      feedMoreAdapter.`get`())

  public companion object {
    @JvmStatic
    public fun create(userInfoDetailsAdapter: Provider<UserInfoDetailsAdapter>,
        feedMoreAdapter: Provider<FeedMoreAdapter>): UserProfileAdapter_Factory =
        UserProfileAdapter_Factory(userInfoDetailsAdapter, feedMoreAdapter)

    // newInstance takes ready instances, so it can build the adapter without any providers.
    @JvmStatic
    public fun newInstance(userInfoDetailsAdapter: UserInfoDetailsAdapter,
        feedMoreAdapter: FeedMoreAdapter): UserProfileAdapter =
        UserProfileAdapter(userInfoDetailsAdapter, feedMoreAdapter)
  }
}

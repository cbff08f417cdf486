/*
 * Builds UserInfoDetailsAdapter objects for Dagger. It holds one Provider for each of the ten
 * nested adapters the adapter needs. Dagger calls create once to wrap the providers, then calls
 * get whenever an instance is required. get resolves every provider and passes the results to
 * newInstance, which calls the constructor. No provider is resolved when the factory is built, so
 * a broken binding only surfaces on the first get.
 */
package com.dravador.network.json.user.profile

import com.dravador.network.json.user.ABSegmentAdapter
import com.dravador.network.json.user.CoverShotAdapter
import com.dravador.network.json.user.ExternalServiceInfoAdapter
import com.dravador.network.json.user.ProfileAdapter
import com.dravador.network.json.user.ProfileGenderFilterAdapter
import com.dravador.network.json.user.ProfileHeaderImageAdapter
import com.dravador.network.json.user.ProfileV2Adapter
import com.dravador.network.json.user.SettingsAdapter
import com.dravador.network.json.user.StoryCollectionStatusAdapter
import com.dravador.network.json.user.UserAggregatesAdapter
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * The ten providers follow the same order as the UserInfoDetailsAdapter constructor parameters,
 * and get and newInstance pass them along in that order. Every parameter has a distinct type, so a
 * mismatched reorder here fails to compile instead of silently handing an adapter to the wrong
 * slot.
 */
public class UserInfoDetailsAdapter_Factory(
  private val externalServiceInfoAdapter: Provider<ExternalServiceInfoAdapter>,
  private val profileAdapter: Provider<ProfileAdapter>,
  private val profileV2Adapter: Provider<ProfileV2Adapter>,
  private val userAggregatesAdapter: Provider<UserAggregatesAdapter>,
  private val coverShotAdapter: Provider<CoverShotAdapter>,
  private val profileHeaderImageAdapter: Provider<ProfileHeaderImageAdapter>,
  private val settingsAdapter: Provider<SettingsAdapter>,
  private val abSegmentAdapter: Provider<ABSegmentAdapter>,
  private val genderFilterAdapter: Provider<ProfileGenderFilterAdapter>,
  private val callerStoryStatusAdapter: Provider<StoryCollectionStatusAdapter>,
) : Factory<UserInfoDetailsAdapter> {
  /**
   * Each call asks every provider again and builds a new UserInfoDetailsAdapter. Whether the
   * nested adapters are shared between those instances depends on how the providers are scoped,
   * not on this factory.
   */
  override fun `get`(): UserInfoDetailsAdapter = newInstance(externalServiceInfoAdapter.get(),
      profileAdapter.get(), profileV2Adapter.get(), userAggregatesAdapter.get(),
      coverShotAdapter.get(), profileHeaderImageAdapter.get(), settingsAdapter.get(),
      abSegmentAdapter.get(), genderFilterAdapter.get(), callerStoryStatusAdapter.get())

  public companion object {
    // Only stores the providers; it builds no adapter and calls no provider, so it is cheap to run
    // while the graph is being set up.
    @JvmStatic
    public fun create(
      externalServiceInfoAdapter: Provider<ExternalServiceInfoAdapter>,
      profileAdapter: Provider<ProfileAdapter>,
      profileV2Adapter: Provider<ProfileV2Adapter>,
      userAggregatesAdapter: Provider<UserAggregatesAdapter>,
      coverShotAdapter: Provider<CoverShotAdapter>,
      profileHeaderImageAdapter: Provider<ProfileHeaderImageAdapter>,
      settingsAdapter: Provider<SettingsAdapter>,
      abSegmentAdapter: Provider<ABSegmentAdapter>,
      genderFilterAdapter: Provider<ProfileGenderFilterAdapter>,
      callerStoryStatusAdapter: Provider<StoryCollectionStatusAdapter>,
    ): UserInfoDetailsAdapter_Factory = UserInfoDetailsAdapter_Factory(externalServiceInfoAdapter,
        profileAdapter, profileV2Adapter, userAggregatesAdapter, coverShotAdapter,
        profileHeaderImageAdapter, settingsAdapter, abSegmentAdapter, genderFilterAdapter,
        callerStoryStatusAdapter)

    // Serves callers that already hold the ten adapters and so skip the providers. It is the
    // single place that calls the constructor, so get and any direct caller build instances the
    // same way.
    @JvmStatic
    public fun newInstance(
      externalServiceInfoAdapter: ExternalServiceInfoAdapter,
      profileAdapter: ProfileAdapter,
      profileV2Adapter: ProfileV2Adapter,
      userAggregatesAdapter: UserAggregatesAdapter,
      coverShotAdapter: CoverShotAdapter,
      profileHeaderImageAdapter: ProfileHeaderImageAdapter,
      settingsAdapter: SettingsAdapter,
      abSegmentAdapter: ABSegmentAdapter,
      genderFilterAdapter: ProfileGenderFilterAdapter,
      callerStoryStatusAdapter: StoryCollectionStatusAdapter,
    ): UserInfoDetailsAdapter = UserInfoDetailsAdapter(externalServiceInfoAdapter, profileAdapter,
        profileV2Adapter, userAggregatesAdapter, coverShotAdapter, profileHeaderImageAdapter,
        settingsAdapter, abSegmentAdapter, genderFilterAdapter, callerStoryStatusAdapter)
  }
}

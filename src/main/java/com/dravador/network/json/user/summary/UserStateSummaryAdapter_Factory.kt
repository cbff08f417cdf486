/*
 * Builds a UserStateSummaryAdapter from nine child adapters as a Dagger Factory. The factory holds
 * one Provider per child adapter and resolves none of them until get is called. get then passes
 * the resolved adapters, in constructor order, to newInstance, which is the only place the adapter
 * is constructed. create builds the factory from providers, and newInstance works from adapters
 * that are already built.
 */
package com.dravador.network.json.user.summary

import dagger.internal.Factory
import javax.inject.Provider

class UserStateSummaryAdapter_Factory(
  private val notificationsAdapter: Provider<NotificationsAdapter>,
  private val updatedAtWrapperAdapter: Provider<UpdatedAtWrapperAdapter>,
  private val updatedAtNullableWrapperAdapter: Provider<UpdatedAtNullableWrapperAdapter>,
  private val userInfoAdapter: Provider<UserInfoAdapter>,
  private val tagsAdapter: Provider<TagsAdapter>,
  private val collegeInfoAdapter: Provider<CollegeInfoAdapter>,
  private val locationInfoAdapter: Provider<LocationInfoAdapter>,
  private val draftsAdapter: Provider<UserDraftsAdapter>,
  private val sizeInfoAdapter: Provider<SizesInfoAdapter>
) : Factory<UserStateSummaryAdapter> {
  /**
   * Each Provider.get runs here, in the listed order, so any lazy provider builds its adapter on
   * every call rather than when the factory is made. Every call also yields a new
   * UserStateSummaryAdapter. All nine parameter types differ, so a misordered argument fails to
   * compile instead of wiring the wrong adapter.
   */
  override fun `get`(): UserStateSummaryAdapter = newInstance(notificationsAdapter.get(),
      updatedAtWrapperAdapter.get(), updatedAtNullableWrapperAdapter.get(), userInfoAdapter.get(),
      tagsAdapter.get(), collegeInfoAdapter.get(), locationInfoAdapter.get(), draftsAdapter.get(),
      sizeInfoAdapter.get())

  companion object {
    // @JvmStatic exposes create as a static method on the factory class, so Java callers need not
    // go through Companion.
    @JvmStatic
    fun create(
      notificationsAdapter: Provider<NotificationsAdapter>,
      updatedAtWrapperAdapter: Provider<UpdatedAtWrapperAdapter>,
      updatedAtNullableWrapperAdapter: Provider<UpdatedAtNullableWrapperAdapter>,
      userInfoAdapter: Provider<UserInfoAdapter>,
      tagsAdapter: Provider<TagsAdapter>,
      collegeInfoAdapter: Provider<CollegeInfoAdapter>,
      locationInfoAdapter: Provider<LocationInfoAdapter>,
      draftsAdapter: Provider<UserDraftsAdapter>,
      sizeInfoAdapter: Provider<SizesInfoAdapter>
    ): UserStateSummaryAdapter_Factory = UserStateSummaryAdapter_Factory(notificationsAdapter,
        updatedAtWrapperAdapter, updatedAtNullableWrapperAdapter, userInfoAdapter, tagsAdapter,
        collegeInfoAdapter, locationInfoAdapter, draftsAdapter, sizeInfoAdapter)

    // get delegates here, so a change to the UserStateSummaryAdapter constructor needs edits only
    // in this call and in get's argument list.
    @JvmStatic
    fun newInstance(
      notificationsAdapter: NotificationsAdapter,
      updatedAtWrapperAdapter: UpdatedAtWrapperAdapter,
      updatedAtNullableWrapperAdapter: UpdatedAtNullableWrapperAdapter,
      userInfoAdapter: UserInfoAdapter,
      tagsAdapter: TagsAdapter,
      collegeInfoAdapter: CollegeInfoAdapter,
      locationInfoAdapter: LocationInfoAdapter,
      draftsAdapter: UserDraftsAdapter,
      sizeInfoAdapter: SizesInfoAdapter
    ): UserStateSummaryAdapter = UserStateSummaryAdapter(notificationsAdapter,
        updatedAtWrapperAdapter, updatedAtNullableWrapperAdapter, userInfoAdapter, tagsAdapter,
        collegeInfoAdapter, locationInfoAdapter, draftsAdapter, sizeInfoAdapter)
  }
}

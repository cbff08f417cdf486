/*
 * Assembles a UserStateSummaryAdapter out of eight sub-adapters: notifications, updated-at
 * wrapper, user info, tags, college info, location info, drafts and sizes info. The constructor
 * and create only store the eight providers, and nothing is built until get, which asks each
 * provider once and passes the results to newInstance. newInstance hands them to the
 * UserStateSummaryAdapter constructor in the same order. Because UserInfoAdapter itself takes a
 * SegmentAdapter and a DomainsStore, one get call here can reach further dependencies through
 * userInfoAdapterProvider.
 */
package com.dravador.network.json.user.summary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStateSummaryAdapter_Factory implements Factory<UserStateSummaryAdapter> {
    private final Provider<NotificationsAdapter> notificationsAdapterProvider;

    private final Provider<UpdatedAtWrapperAdapter> updatedAtWrapperAdapterProvider;

    private final Provider<UserInfoAdapter> userInfoAdapterProvider;

    private final Provider<TagsAdapter> tagsAdapterProvider;

    private final Provider<CollegeInfoAdapter> collegeInfoAdapterProvider;

    private final Provider<LocationInfoAdapter> locationInfoAdapterProvider;

    private final Provider<UserDraftsAdapter> draftsAdapterProvider;

    private final Provider<SizesInfoAdapter> sizeInfoAdapterProvider;

    /**
     * Arguments are positional, but all eight are Providers of different types, so putting them in
     * the wrong order fails to compile instead of silently swapping adapters.
     */
    public UserStateSummaryAdapter_Factory(Provider<NotificationsAdapter> notificationsAdapterProvider, Provider<UpdatedAtWrapperAdapter> updatedAtWrapperAdapterProvider, Provider<UserInfoAdapter> userInfoAdapterProvider, Provider<TagsAdapter> tagsAdapterProvider, Provider<CollegeInfoAdapter> collegeInfoAdapterProvider, Provider<LocationInfoAdapter> locationInfoAdapterProvider, Provider<UserDraftsAdapter> draftsAdapterProvider, Provider<SizesInfoAdapter> sizeInfoAdapterProvider) {
        this.notificationsAdapterProvider = notificationsAdapterProvider;
        this.updatedAtWrapperAdapterProvider = updatedAtWrapperAdapterProvider;
        this.userInfoAdapterProvider = userInfoAdapterProvider;
        this.tagsAdapterProvider = tagsAdapterProvider;
        this.collegeInfoAdapterProvider = collegeInfoAdapterProvider;
        this.locationInfoAdapterProvider = locationInfoAdapterProvider;
        this.draftsAdapterProvider = draftsAdapterProvider;
        this.sizeInfoAdapterProvider = sizeInfoAdapterProvider;
    }

    @Override
    public UserStateSummaryAdapter get() {
        // Java evaluates arguments left to right, so the notifications provider is called first
        // and the sizes info provider last; if any provider throws, the call stops before the
        // adapter is built.
        return newInstance(notificationsAdapterProvider.get(), updatedAtWrapperAdapterProvider.get(), userInfoAdapterProvider.get(), tagsAdapterProvider.get(), collegeInfoAdapterProvider.get(), locationInfoAdapterProvider.get(), draftsAdapterProvider.get(), sizeInfoAdapterProvider.get());
    }

    public static UserStateSummaryAdapter_Factory create(Provider<NotificationsAdapter> notificationsAdapterProvider, Provider<UpdatedAtWrapperAdapter> updatedAtWrapperAdapterProvider, Provider<UserInfoAdapter> userInfoAdapterProvider, Provider<TagsAdapter> tagsAdapterProvider, Provider<CollegeInfoAdapter> collegeInfoAdapterProvider, Provider<LocationInfoAdapter> locationInfoAdapterProvider, Provider<UserDraftsAdapter> draftsAdapterProvider, Provider<SizesInfoAdapter> sizeInfoAdapterProvider) {
        return new UserStateSummaryAdapter_Factory(notificationsAdapterProvider, updatedAtWrapperAdapterProvider, userInfoAdapterProvider, tagsAdapterProvider, collegeInfoAdapterProvider, locationInfoAdapterProvider, draftsAdapterProvider, sizeInfoAdapterProvider);
    }

    /**
     * The parameter order must stay in step with both get and the UserStateSummaryAdapter
     * constructor; if that constructor is reordered, this method and get need the same change.
     */
    public static UserStateSummaryAdapter newInstance(NotificationsAdapter notificationsAdapter, UpdatedAtWrapperAdapter updatedAtWrapperAdapter, UserInfoAdapter userInfoAdapter, TagsAdapter tagsAdapter, CollegeInfoAdapter collegeInfoAdapter, LocationInfoAdapter locationInfoAdapter, UserDraftsAdapter draftsAdapter, SizesInfoAdapter sizeInfoAdapter) {
        return new UserStateSummaryAdapter(notificationsAdapter, updatedAtWrapperAdapter, userInfoAdapter, tagsAdapter, collegeInfoAdapter, locationInfoAdapter, draftsAdapter, sizeInfoAdapter);
    }
}

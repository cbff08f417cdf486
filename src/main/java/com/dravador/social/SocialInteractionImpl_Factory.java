/*
 * Serves SocialInteractionImpl_Factory_Impl, whose invoke passes its ScreenTracker to get. get
 * pulls one value from each of the four providers on that call and hands them, with the tracker
 * last, to newInstance, which calls the constructor. create is the static route to the
 * constructor, so the graph can build one factory from the four providers.
 */
package com.dravador.social;

import com.dravador.events.AppEventBus;
import com.dravador.local.data.store.session.SessionStore;
import com.dravador.repository.v2.bundle.BundleRepository;
import com.dravador.repository.v2.listing.ListingRepository;
import com.dravador.tracking.ScreenTracker;

import javax.inject.Provider;

/**
 * Builds SocialInteractionImpl from its injected repositories, session store and event bus, and
 * the ScreenTracker the caller passes in; the providers are asked again on every call.
 */
public final class SocialInteractionImpl_Factory {
  /**
   * Held as providers, so their values are read at get time rather than when this factory is
   * built.
   */
  private final Provider<ListingRepository> listingRepositoryProvider;
  private final Provider<BundleRepository> bundleRepositoryProvider;
  private final Provider<SessionStore> sessionStoreProvider;
  private final Provider<AppEventBus> appEventBusProvider;

  public SocialInteractionImpl_Factory(Provider<ListingRepository> listingRepositoryProvider,
      Provider<BundleRepository> bundleRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<AppEventBus> appEventBusProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.bundleRepositoryProvider = bundleRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.appEventBusProvider = appEventBusProvider;
  }

  /**
   * Each call builds a new SocialInteractionImpl; nothing is cached between calls.
   */
  public SocialInteractionImpl get(ScreenTracker screenTracker) {
    return newInstance(listingRepositoryProvider.get(), bundleRepositoryProvider.get(),
        sessionStoreProvider.get(), appEventBusProvider.get(), screenTracker);
  }

  public static SocialInteractionImpl_Factory create(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<BundleRepository> bundleRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<AppEventBus> appEventBusProvider) {
    return new SocialInteractionImpl_Factory(listingRepositoryProvider, bundleRepositoryProvider,
        sessionStoreProvider, appEventBusProvider);
  }

  /**
   * Argument order must match SocialInteractionImpl's constructor: listing repository, bundle
   * repository, session store, event bus, then tracker.
   */
  public static SocialInteractionImpl newInstance(ListingRepository listingRepository,
      BundleRepository bundleRepository, SessionStore sessionStore, AppEventBus appEventBus,
      ScreenTracker screenTracker) {
    return new SocialInteractionImpl(listingRepository, bundleRepository, sessionStore, appEventBus,
        screenTracker);
  }
}

package com.dravador.tracking;

import com.dravador.application.AppInfo;
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore;
import com.dravador.local.data.store.session.SessionStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies TrackingParametersProviderImpl from the session and visitor-feature stores, the app scope and the app info.
 */
public final class TrackingParametersProviderImpl_Factory implements Factory<TrackingParametersProviderImpl> {
  private final Provider<SessionStore> sessionStoreProvider;
  private final Provider<VisitorFeatureStore> visitorFeatureStoreProvider;
  private final Provider<CoroutineScope> applicationScopeProvider;
  private final Provider<AppInfo> appInfoProvider;

  public TrackingParametersProviderImpl_Factory(Provider<SessionStore> sessionStoreProvider, Provider<VisitorFeatureStore> visitorFeatureStoreProvider, Provider<CoroutineScope> applicationScopeProvider, Provider<AppInfo> appInfoProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.visitorFeatureStoreProvider = visitorFeatureStoreProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public TrackingParametersProviderImpl get() {
    return newInstance(sessionStoreProvider.get(), visitorFeatureStoreProvider.get(), applicationScopeProvider.get(), appInfoProvider.get());
  }

  public static TrackingParametersProviderImpl_Factory create(Provider<SessionStore> sessionStoreProvider, Provider<VisitorFeatureStore> visitorFeatureStoreProvider, Provider<CoroutineScope> applicationScopeProvider, Provider<AppInfo> appInfoProvider) {
    return new TrackingParametersProviderImpl_Factory(sessionStoreProvider, visitorFeatureStoreProvider, applicationScopeProvider, appInfoProvider);
  }

  public static TrackingParametersProviderImpl newInstance(SessionStore sessionStore, VisitorFeatureStore visitorFeatureStore, CoroutineScope applicationScope, AppInfo appInfo) {
    return new TrackingParametersProviderImpl(sessionStore, visitorFeatureStore, applicationScope, appInfo);
  }
}

/*
 * Dagger factory for LegacyLauncherDelegate: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.navigation.navigator;

import androidx.fragment.app.FragmentActivity;

import com.dravador.environment.Environment;
import com.dravador.network.livestream.ShowFilterRequestConverter;
import com.dravador.utils.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves all five providers afresh and builds a new LegacyLauncherDelegate; no
 * instance is kept between calls.
 */
public final class LegacyLauncherDelegate_Factory implements Factory<LegacyLauncherDelegate> {
  private final Provider<LegacyLauncher> legacyLauncherProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ShowFilterRequestConverter> showFilterRequestConverterProvider;

  /**
   * The activity is read from its provider only inside get(), so a delegate is bound to whichever
   * FragmentActivity that provider returns at that moment.
   */
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Stores the providers without calling them; no dependency, including the activity, is looked up
   * until get().
   */
  public LegacyLauncherDelegate_Factory(Provider<LegacyLauncher> legacyLauncherProvider, Provider<Environment> environmentProvider, Provider<FeatureManager> featureManagerProvider, Provider<ShowFilterRequestConverter> showFilterRequestConverterProvider, Provider<FragmentActivity> activityProvider) {
    this.legacyLauncherProvider = legacyLauncherProvider;
    this.environmentProvider = environmentProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.showFilterRequestConverterProvider = showFilterRequestConverterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public LegacyLauncherDelegate get() {
    // Passes each provider's value straight to newInstance with no checks, so an exception from
    // any provider propagates out of get() and no delegate is built.
    return newInstance(legacyLauncherProvider.get(), environmentProvider.get(), featureManagerProvider.get(), showFilterRequestConverterProvider.get(), activityProvider.get());
  }

  /**
   * Static counterpart of the constructor, wrapping the same five providers.
   */
  public static LegacyLauncherDelegate_Factory create(Provider<LegacyLauncher> legacyLauncherProvider, Provider<Environment> environmentProvider, Provider<FeatureManager> featureManagerProvider, Provider<ShowFilterRequestConverter> showFilterRequestConverterProvider, Provider<FragmentActivity> activityProvider) {
    return new LegacyLauncherDelegate_Factory(legacyLauncherProvider, environmentProvider, featureManagerProvider, showFilterRequestConverterProvider, activityProvider);
  }

  /**
   * Builds from values already in hand, skipping the providers; get() funnels through here too.
   */
  public static LegacyLauncherDelegate newInstance(LegacyLauncher legacyLauncher, Environment environment, FeatureManager featureManager, ShowFilterRequestConverter showFilterRequestConverter, FragmentActivity activity) {
    return new LegacyLauncherDelegate(legacyLauncher, environment, featureManager, showFilterRequestConverter, activity);
  }
}

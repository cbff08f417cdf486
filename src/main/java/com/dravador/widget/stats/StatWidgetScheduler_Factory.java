/*
 * Dagger factory for StatWidgetScheduler: each get() pulls a WorkManager from the held provider
 * and passes it to newInstance, which calls the constructor, so no scheduler is reused between
 * calls.
 */
package com.dravador.widget.stats;

import androidx.work.WorkManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies StatWidgetScheduler from the app's WorkManager.
 */
public final class StatWidgetScheduler_Factory implements Factory<StatWidgetScheduler> {
  private final Provider<WorkManager> workManagerProvider;

  public StatWidgetScheduler_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public StatWidgetScheduler get() {
    return newInstance(workManagerProvider.get());
  }

  public static StatWidgetScheduler_Factory create(Provider<WorkManager> workManagerProvider) {
    return new StatWidgetScheduler_Factory(workManagerProvider);
  }

  /**
   * Builds a scheduler from a WorkManager the caller already has, with no provider involved.
   */
  public static StatWidgetScheduler newInstance(WorkManager workManager) {
    return new StatWidgetScheduler(workManager);
  }
}

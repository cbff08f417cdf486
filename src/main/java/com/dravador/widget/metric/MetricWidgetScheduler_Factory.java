/*
 * Dagger factory for MetricWidgetScheduler: get() asks the held provider for a WorkManager on each
 * call and hands it to newInstance, which calls the constructor, so every get() returns a new
 * scheduler.
 */
package com.dravador.widget.metric;

import androidx.work.WorkManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies MetricWidgetScheduler from the app's WorkManager.
 */
public final class MetricWidgetScheduler_Factory implements Factory<MetricWidgetScheduler> {
  private final Provider<WorkManager> workManagerProvider;

  public MetricWidgetScheduler_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public MetricWidgetScheduler get() {
    return newInstance(workManagerProvider.get());
  }

  public static MetricWidgetScheduler_Factory create(Provider<WorkManager> workManagerProvider) {
    return new MetricWidgetScheduler_Factory(workManagerProvider);
  }

  /**
   * Takes the WorkManager directly, for callers that already hold one and do not go through a
   * provider.
   */
  public static MetricWidgetScheduler newInstance(WorkManager workManager) {
    return new MetricWidgetScheduler(workManager);
  }
}

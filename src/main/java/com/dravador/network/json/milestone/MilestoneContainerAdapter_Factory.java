/*
 * Builds MilestoneContainerAdapter objects around a MilestoneAdapter. The factory keeps a provider
 * rather than an adapter, so get() fetches a milestone adapter at call time and passes it through
 * newInstance.
 */
package com.dravador.network.json.milestone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MilestoneContainerAdapter_Factory implements Factory<MilestoneContainerAdapter> {
  private final Provider<MilestoneAdapter> milestoneAdapterProvider;

  public MilestoneContainerAdapter_Factory(Provider<MilestoneAdapter> milestoneAdapterProvider) {
    this.milestoneAdapterProvider = milestoneAdapterProvider;
  }

  @Override
  public MilestoneContainerAdapter get() {
    // A null provider would fail here, not in the constructor, which stores it unchecked.
    return newInstance(milestoneAdapterProvider.get());
  }

  public static MilestoneContainerAdapter_Factory create(
      Provider<MilestoneAdapter> milestoneAdapterProvider) {
    return new MilestoneContainerAdapter_Factory(milestoneAdapterProvider);
  }

  public static MilestoneContainerAdapter newInstance(MilestoneAdapter milestoneAdapter) {
    return new MilestoneContainerAdapter(milestoneAdapter);
  }
}

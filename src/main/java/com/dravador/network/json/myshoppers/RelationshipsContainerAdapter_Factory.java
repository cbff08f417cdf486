/*
 * Assembles RelationshipsContainerAdapter objects from two collaborators, a RelationshipAdapter
 * and a RelationshipsMetaAdapter. The factory stores a provider for each, and get() obtains both
 * at call time. It then delegates to newInstance, so the container's construction is defined in
 * one place that serves both the injected path and direct callers.
 */
package com.dravador.network.json.myshoppers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelationshipsContainerAdapter_Factory implements Factory<RelationshipsContainerAdapter> {
  private final Provider<RelationshipAdapter> relationshipAdapterProvider;

  private final Provider<RelationshipsMetaAdapter> relationshipsMetaAdapterProvider;

  public RelationshipsContainerAdapter_Factory(
      Provider<RelationshipAdapter> relationshipAdapterProvider,
      Provider<RelationshipsMetaAdapter> relationshipsMetaAdapterProvider) {
    this.relationshipAdapterProvider = relationshipAdapterProvider;
    this.relationshipsMetaAdapterProvider = relationshipsMetaAdapterProvider;
  }

  @Override
  public RelationshipsContainerAdapter get() {
    // The relationship adapter is requested before the meta adapter, following the order of the
    // constructor parameters.
    return newInstance(relationshipAdapterProvider.get(), relationshipsMetaAdapterProvider.get());
  }

  public static RelationshipsContainerAdapter_Factory create(
      Provider<RelationshipAdapter> relationshipAdapterProvider,
      Provider<RelationshipsMetaAdapter> relationshipsMetaAdapterProvider) {
    return new RelationshipsContainerAdapter_Factory(relationshipAdapterProvider, relationshipsMetaAdapterProvider);
  }

  public static RelationshipsContainerAdapter newInstance(RelationshipAdapter relationshipAdapter,
      RelationshipsMetaAdapter relationshipsMetaAdapter) {
    return new RelationshipsContainerAdapter(relationshipAdapter, relationshipsMetaAdapter);
  }
}

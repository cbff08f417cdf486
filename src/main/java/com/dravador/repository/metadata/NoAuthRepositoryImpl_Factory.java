/*
 * Supplies NoAuthRepositoryImpl objects through Dagger's Factory from two network services, a
 * MetaDataService and a VisitorService. Construction only stores their providers. get() resolves
 * both, metadata first, and passes them to newInstance, which calls the NoAuthRepositoryImpl
 * constructor.
 */
package com.dravador.repository.metadata;

import com.dravador.network.MetaDataService;
import com.dravador.network.visitor.VisitorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoAuthRepositoryImpl_Factory implements Factory<NoAuthRepositoryImpl> {
  private final Provider<MetaDataService> metaDataServiceProvider;

  private final Provider<VisitorService> visitorServiceProvider;

  public NoAuthRepositoryImpl_Factory(Provider<MetaDataService> metaDataServiceProvider,
      Provider<VisitorService> visitorServiceProvider) {
    this.metaDataServiceProvider = metaDataServiceProvider;
    this.visitorServiceProvider = visitorServiceProvider;
  }

  @Override
  public NoAuthRepositoryImpl get() {
    // Neither service is requested before this point, so creating the factory never invokes either
    // provider; that happens only when get() is called.
    return newInstance(metaDataServiceProvider.get(), visitorServiceProvider.get());
  }

  public static NoAuthRepositoryImpl_Factory create(
      Provider<MetaDataService> metaDataServiceProvider,
      Provider<VisitorService> visitorServiceProvider) {
    return new NoAuthRepositoryImpl_Factory(metaDataServiceProvider, visitorServiceProvider);
  }

  public static NoAuthRepositoryImpl newInstance(MetaDataService metaDataService,
      VisitorService visitorService) {
    return new NoAuthRepositoryImpl(metaDataService, visitorService);
  }
}

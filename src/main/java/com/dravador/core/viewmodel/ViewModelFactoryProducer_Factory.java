/*
 * Dagger factory for ViewModelFactoryProducer: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.core.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProducer_Factory implements Factory<ViewModelFactoryProducer> {
  /**
   * Supplies the map of assisted factories keyed by view model class; the map is fetched from this
   * provider at each get, not once at construction.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModelAssistedFactory<?>>>> assistedFactoriesProvider;

  /**
   * Supplies the map of plain view model providers, fetched the same way as the assisted map.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public ViewModelFactoryProducer_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModelAssistedFactory<?>>>> assistedFactoriesProvider, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.assistedFactoriesProvider = assistedFactoriesProvider;
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelFactoryProducer get() {
    // Fetches the assisted factories before the plain view models; a provider that throws stops
    // the build before any producer exists.
    return newInstance(assistedFactoriesProvider.get(), viewModelsProvider.get());
  }

  public static ViewModelFactoryProducer_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModelAssistedFactory<?>>>> assistedFactoriesProvider, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    // Only stores the two providers; neither map is requested at this point.
    return new ViewModelFactoryProducer_Factory(assistedFactoriesProvider, viewModelsProvider);
  }

  public static ViewModelFactoryProducer newInstance(Map<Class<? extends ViewModel>, Provider<ViewModelAssistedFactory<?>>> assistedFactories, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    // Takes both maps directly, in the same order as the ViewModelFactoryProducer constructor,
    // without going through any provider.
    return new ViewModelFactoryProducer(assistedFactories, viewModels);
  }
}

/*
 * Dagger factory for StylesRepositoryImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.repository.styles;

import com.dravador.network.tags.style.StyleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StylesRepositoryImpl_Factory implements Factory<StylesRepositoryImpl> {
  private final Provider<StyleService> styleServiceProvider;

  public StylesRepositoryImpl_Factory(Provider<StyleService> styleServiceProvider) {
    this.styleServiceProvider = styleServiceProvider;
  }

  @Override
  public StylesRepositoryImpl get() {
    return newInstance(styleServiceProvider.get());
  }

  public static StylesRepositoryImpl_Factory create(Provider<StyleService> styleServiceProvider) {
    return new StylesRepositoryImpl_Factory(styleServiceProvider);
  }

  public static StylesRepositoryImpl newInstance(StyleService styleService) {
    return new StylesRepositoryImpl(styleService);
  }
}
